/*
 * Binds a vehicle-code pin screen to a PinEntryViewModel. The pinText LiveData and the pin field
 * are kept in step both ways: changes to pinText are written into the field, and edits in the
 * field are written back through textWatcher. The numpad takes its listener from the view model,
 * and the back button reaches onItemClick. A completed pin arrives at onValueChanged, which
 * launches VehicleCodeEnteredCoroutine in the view model's scope with the code and the last known
 * location. Dirty bits in mDirtyFlags decide which views each executeBindings pass touches.
 */
package app.databinding;

import by.solrivo.BR;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.scan.coroutines.PinEntryViewModel;
import app.scan.coroutines.VehicleCodeEnteredCoroutine;
import app.ui.callbacks.IndexedClickListener;
import app.ui.callbacks.PinEntryForwarder;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import by.solrivo.ui.views.NumPad;
import ua.com.bikenow.R;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class PinEntryBindingImpl extends PinEntryBinding implements IndexedClickListener.ClickCallback, PinEntryForwarder.PinValueCallback {
    /**
     * Maps the ids of views found by id (title, descriptions and the digit, exit and backspace
     * keys) to slots 4–18 of the 19-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is pinText, bit 2 is a new view model, and bit 4 is a full rebind.
     */
    public long mDirtyFlags;
    public final View.OnClickListener onClickListener;
    public final PinEntryEditText.OnPinEnteredListener pinEnteredListener;
    public InverseBindingListener textWatcher;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.tvBluetoothDsc, 6);
        sViewsWithIds.put(R.id.num_1, 7);
        sViewsWithIds.put(R.id.num_2, 8);
        sViewsWithIds.put(R.id.num_3, 9);
        sViewsWithIds.put(R.id.num_4, 10);
        sViewsWithIds.put(R.id.num_5, 11);
        sViewsWithIds.put(R.id.num_6, 12);
        sViewsWithIds.put(R.id.num_7, 13);
        sViewsWithIds.put(R.id.num_8, 14);
        sViewsWithIds.put(R.id.num_9, 15);
        sViewsWithIds.put(R.id.num_0, 16);
        sViewsWithIds.put(R.id.exit, 17);
        sViewsWithIds.put(R.id.backSpace, 18);
    }

    public PinEntryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[18], (PinEntryEditText) bindings[2], (AppCompatButton) bindings[17], (AppCompatImageButton) bindings[1], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (NumPad) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // Writes the entered pin text back into the view model
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies each edit into pinText. Because pinText is observed, the store sets bit
                // 1, and the next pass writes the same text back into the field.
                String text = TextViewBindingAdapter.getTextString(PinEntryBindingImpl.this.pinInput);
                PinEntryViewModel pinEntryViewModel = PinEntryBindingImpl.this.viewModel;
                if ((pinEntryViewModel != null ? 1 : 0) != 0) {
                    androidx.lifecycle.MutableLiveData<String> liveData = pinEntryViewModel.pinText;
                    if ((liveData == null ? 0 : 1) != 0) {
                        liveData.setValue(text);
                    }
                }
            }
        };
        // invalidateAll below replaces this value with 4.
        this.mDirtyFlags = -1L;
        this.pinInput.setTag(null);
        this.backButton.setTag(null);
        this.numPad.setTag(null);
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onClickListener = new IndexedClickListener(this, 1);
        // This listener is installed on the pin field in executeBindings, and it calls
        // onValueChanged with index 2.
        this.pinEnteredListener = new PinEntryForwarder(this, 2);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds);
    }

    @Override // app.ui.callbacks.PinEntryForwarder.PinValueCallback
    public final void onValueChanged(int i, CharSequence charSequence) {
        PinEntryViewModel pinEntryViewModel = this.viewModel;
        if ((pinEntryViewModel != null ? 1 : 0) != 0) {
            // The location is read at the moment of entry and may be null. If there is no view
            // model or no locationData LiveData, the entered code is ignored and no coroutine
            // starts.
            LiveData<Location> liveData = pinEntryViewModel.locationData;
            if ((liveData != null ? 1 : 0) != 0) {
                Location location = liveData.getValue();
                // Throws if the entered code is null, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(charSequence, "enteredCode");
                // Runs in the view model's scope with default start, so the work is tied to that
                // view model's lifetime.
                kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(pinEntryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new VehicleCodeEnteredCoroutine(pinEntryViewModel, pinEntryViewModel, charSequence, location).execute(continuation));
            }
        }
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        PinEntryViewModel pinEntryViewModel = this.viewModel;
        if ((pinEntryViewModel != null ? 1 : 0) != 0) {
            // The back button is the only user of this callback, so the index is not checked.
            SubscriptionMapper.trigger(pinEntryViewModel.backEvents);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        NumPad.NumPadListener clickListener;
        // The bits are taken and cleared under the lock, so changes arriving mid-pass trigger
        // another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PinEntryViewModel pinEntryViewModel = this.viewModel;
        // Mask 7 means any bit is set. The pin text is re-read and rewritten on every pass, and it
        // is null when there is no view model.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData<String> liveData = pinEntryViewModel != null ? pinEntryViewModel.pinText : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            } else {
                str = null;
            }
            // numPadListener is a plain field read only on bits 2 or 4. Without a view model, the
            // numpad gets no listener.
            if ((j & 6) == 0 || pinEntryViewModel == null) {
                clickListener = null;
            } else {
                clickListener = pinEntryViewModel.numPadListener;
            }
        } else {
            clickListener = null;
            str = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.pinInput, str);
        }
        // One-time setup on a full rebind. It installs the completion listener, caps the length at
        // the vehicle_id_length integer resource, attaches the text watcher and wires the back
        // button.
        if ((4 & j) != 0) {
            PinEntryEditText pinEntryEditText = this.pinInput;
            PinEntryEditText.OnPinEnteredListener listener = this.pinEnteredListener;
            Intrinsics.checkNotNullParameter(pinEntryEditText, "<this>");
            Intrinsics.checkNotNullParameter(listener, "listener");
            pinEntryEditText.setOnPinEnteredListener(listener);
            this.pinInput.setMaxLength(this.pinInput.getResources().getInteger(R.integer.vehicle_id_length));
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, this.textWatcher);
            this.backButton.setOnClickListener(this.onClickListener);
        }
        if ((j & 6) != 0) {
            NumPad numPad = this.numPad;
            Intrinsics.checkNotNullParameter(numPad, "<this>");
            // A null listener is skipped rather than cleared, so after the view model becomes null
            // the numpad keeps its earlier listener.
            if (clickListener != null) {
                Intrinsics.checkNotNullParameter(clickListener, "listener");
                numPad.setClickListener(clickListener);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // pinText is the only registration (id 0). A whole-value change sets bit 1 and requests a
        // rebind; any other case returns false.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which is included in both masks 7 and 6.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding.PinEntryBinding
    public void setViewModel(PinEntryViewModel pinEntryViewModel) {
        this.viewModel = pinEntryViewModel;
        synchronized (this) {
            // Bit 2 re-reads pinText and the numpad listener from the new instance and moves the
            // pinText registration to it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PinEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
