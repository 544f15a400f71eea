/*
 * Binds a root FrameLayout with no variables. Construction maps that single view, tags the root
 * with this binding and schedules one rebind. After that the only state is a dirty flag that
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

/**
 * Has the same behaviour as ActivityEventsBindingImpl, but built on FrameLayoutBinding: one
 * container and no variables.
 */
public class ContainerBindingImpl extends FrameLayoutBinding {

    public long dirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View v) {
        // The mapped array has one slot, and index 0 is the root FrameLayout stored as container.
        super(bindingComponent, v, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, v, 1, null, null)[0]);
        this.container.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial -1 with 1, and hasPendingBindings reports true until the next
        // executeBindings sets it back to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
