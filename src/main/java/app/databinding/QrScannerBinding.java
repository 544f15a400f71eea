/*
 * Binds a QR scanner screen to a ScanCameraState. It observes the state's torchOn LiveData to pick
 * the torch icon and routes four clickable views to events on the state. Bits in mDirtyFlags
 * record what changed: 0x1 torchOn updated, 0x2 scanner replaced, 0x4 full rebind. executeBindings
 * re-registers the LiveData and redraws the torch icon for any of these bits, but attaches click
 * listeners only on 0x4. Clicks go through IndexedClickListener to onItemClick, which reads
 * scanner at click time.
 */
package app.databinding;

import by.solrivo.BR;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.scan.qr.ScanCameraState;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;
import androidx.appcompat.content.res.AppCompatResources;

public class QrScannerBinding extends ScannerBaseBinding  implements app.ui.callbacks.IndexedClickListener.ClickCallback {
/**
 * Maps the barcodeView and actionContainer ids to slots 5 and 6, and the other five views occupy
 * slots 0 to 4.
 */
public static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcodeView, 5);
        sViewsWithIds.put(R.id.actionContainer, 6);
}
/**
 * -1L sets all bits until the constructor's invalidateAll narrows it to 0x4.
 */
public long mDirtyFlags = -1L;
// views
@androidx.annotation.NonNull
public final android.widget.TextView statusText;
@androidx.annotation.NonNull
public final androidx.appcompat.widget.AppCompatImageButton flashButton;
@androidx.annotation.NonNull
public final androidx.appcompat.widget.AppCompatTextView cancelButton;
// listeners
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback3;
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback2;
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback1;
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback4;

    public QrScannerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private QrScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable, scanner.torchOn, is
        // tracked, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (by.solrivo.ui.views.zxing.DecoratedBarcodeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.flashButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.flashButton.setTag(null);
        this.cancelButton = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.cancelButton.setTag(null);
        this.bottomBar.setTag(null);
        this.torchButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new app.ui.callbacks.IndexedClickListener(this, 3);
        mCallback2 = new app.ui.callbacks.IndexedClickListener(this, 2);
        mCallback1 = new app.ui.callbacks.IndexedClickListener(this, 1);
        mCallback4 = new app.ui.callbacks.IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setScanner(@androidx.annotation.Nullable app.scan.qr.ScanCameraState Scanner) {
        // Replacing the scanner flags 0x2, and the next pass swaps the slot 0 registration over to
        // the new scanner's torchOn.
        super.scanner = Scanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScannerTorchOn((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScannerTorchOn(androidx.lifecycle.MutableLiveData ScannerTorchOn, int fieldId) {
        // A LiveData update arrives with fieldId 0; it sets bit 0x1, and returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanCameraState scanner = this.scanner;
        android.graphics.drawable.Drawable torchDrawable = null;
        // Mask 0x7 matches any of the three bits, so a torch update, a new scanner or a full
        // rebind all recompute the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData scannerTorchOn = null;
            if (scanner != null) {
                // read scanner.torchOn
                scannerTorchOn = scanner.torchOn;
            }
            // Re-registering on each such pass keeps slot 0 on the current scanner's torchOn, and
            // a null scanner passes null, which clears the slot. LiveData is only observed once a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, scannerTorchOn);

            // safeUnbox turns a missing scanner, a null LiveData or a null value into false, so
            // the off icon shows in all those cases.
            boolean scannerTorchOnDBoolean = ViewDataBinding.safeUnbox(scannerTorchOn != null ? (java.lang.Boolean) scannerTorchOn.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(scannerTorchOnDBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            Context context;
            int drawableId;
            // Example: torchOn holding true picks tourch_on_selector, while false or null picks
            // tourch_off_selector; both are resolved from torchButton's context.
            if (scannerTorchOnDBoolean) {
                context = torchButton.getContext();
                drawableId = R.drawable.tourch_on_selector;
            } else {
                context = torchButton.getContext();
                drawableId = R.drawable.tourch_off_selector;
            }
            torchDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        // Listeners are attached only on a full rebind; because each one reads scanner when
        // clicked, a later setScanner needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.statusText.setOnClickListener(mCallback1);
            this.flashButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback4);
            this.torchButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.torchButton.setImageDrawable(torchDrawable);
        }
    }

    // 1 = status text, 2 = torch button, 3 = flash button, 4 = cancel button
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ScanCameraState scanner = this.scanner;
                if (scanner != null) {
                    SubscriptionMapper.trigger(scanner.statusClickEvent);
                }
                break;
            }
            case 2: {
                ScanCameraState scanner = this.scanner;
                // A null scanner or a null torchOn skips the send entirely.
                if (scanner != null) {
                    LiveData scannerTorchOn = scanner.torchOn;
                    if (scannerTorchOn != null) {
                        // Sends the torch state as it stands at click time, with null counted as
                        // false; a click while torchOn holds true sends true to torchEvent.
                        boolean torchOn = ViewDataBinding.safeUnbox((java.lang.Boolean) scannerTorchOn.getValue());
                        SubscriptionMapper.send(scanner.torchEvent, torchOn);
                    }
                }
                break;
            }
            case 3: {
                ScanCameraState scanner = this.scanner;
                if (scanner != null) {
                    SubscriptionMapper.trigger(scanner.flashClickEvent);
                }
                break;
            }
            case 4: {
                ScanCameraState scanner = this.scanner;
                if (scanner != null) {
                    SubscriptionMapper.trigger(scanner.cancelClickEvent);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.scanner is accepted; other ids return false.
        if (BR.scanner == variableId) {
            setScanner((app.scan.qr.ScanCameraState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
