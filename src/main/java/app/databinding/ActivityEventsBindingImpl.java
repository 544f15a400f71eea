/*
 * Binds a layout whose only mapped view is a root FrameLayout and which declares no variables, so
 * binding work comes down to a dirty flag. The constructor maps the view, tags the root with this
 * binding, then invalidates so one rebind is scheduled. executeBindings only clears that flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class ActivityEventsBindingImpl extends ActivityEventsBinding {

    public long dirtyFlags = -1L;

    public ActivityEventsBindingImpl(DataBindingComponent bindingComponent, View v) {
        // mapBindings fills a one-slot array, and slot 0 holds the root FrameLayout passed up as
        // container.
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
        synchronized (this) {
            // Any nonzero value marks pending work, and hasPendingBindings stays true until
            // executeBindings resets it to 0.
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
