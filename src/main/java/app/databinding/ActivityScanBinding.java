/*
 * Binds the scan layout: mapBindings yields one FrameLayout, passed up as rootLayout, and a
 * SettingsItem can be set through setItem or setVariable. setItem raises bit 0x1 and invalidateAll
 * replaces all bits with 0x2. executeBindings only clears the bits and writes to no view, so each
 * pass ends with hasPendingBindings false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.BR;
import parcel.states.SettingsItem;
import ua.com.bikenow.R;

/**
 * Binds activity_scan: the root frame, which hosts the scan screens' navigation host and which the
 * screen reveals in a circle; the view model is only held.
 */
public class ActivityScanBinding extends BaseFrameBinding2 {

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(SettingsItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any other id returns false. A value that is not a SettingsItem throws
            // ClassCastException from the cast.
            setItem((SettingsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 from setItem, and executeBindings tests no
            // individual bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
