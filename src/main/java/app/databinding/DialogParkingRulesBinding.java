/*
 * Wires the parking rules dialog's close and confirm buttons to one click callback that fires the
 * view model's closeCatalogEvent. The constructor maps seven views, clears their tags, creates
 * both listeners and schedules a full bind, after which executeBindings attaches the listeners
 * when bit 0x2 is set. The view model is read only at click time, so setViewModel just stores it
 * and marks bit 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.ui.parking.CatalogViewModel;
import by.solrivo.BR;
import ua.com.bikenow.R;

/**
 * Binds dialog_parking_rules: the close button and the confirm button both fire the view model's
 * close event, on which the dialog dismisses itself.
 */
public class DialogParkingRulesBinding extends BaseFieldsBinding implements IndexedClickListener.ClickCallback {

    public final View.OnClickListener closeClickListener;

    public final View.OnClickListener confirmClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public DialogParkingRulesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogParkingRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (AppCompatImageButton) bindings[2],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[0],
                (AppCompatTextView) bindings[4], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.closeButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        ((TextView) bindings[5]).setTag(null);
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 reach onItemClick as the position, which it ignores, so both buttons behave
        // the same.
        closeClickListener = new IndexedClickListener(this, 1);
        confirmClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(CatalogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings never reads bit 0x1, so a new view model causes no view update. The
            // bit still makes hasPendingBindings return true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CatalogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing is observed and no field change
        // marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps any bit set by another thread
            // after this point for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        CatalogViewModel viewModel = this.mViewModel;
        // With no view model a click does nothing, so clicks made before setViewModel are dropped.
        if (viewModel != null) {
            SubscriptionMapper.trigger(viewModel.closeCatalogEvent);
        }
    }
}
