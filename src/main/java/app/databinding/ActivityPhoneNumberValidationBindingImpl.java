/*
 * Connects a layout that holds only a container frame, and has no bound variables, to the data
 * binding runtime. The constructor maps one view, registers itself on the root view and schedules
 * a first pass. setVariable accepts nothing, and executeBindings only clears the dirty flags, so a
 * rebind never changes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class ActivityPhoneNumberValidationBindingImpl extends ActivityPhoneNumberValidationBinding {

    public ActivityPhoneNumberValidationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized (this) {
        // Only bit 0x1 exists here, so hasPendingBindings reports true until the next
        // executeBindings clears it.
        mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Bind
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
