/*
 * Binds a layout made of one FrameLayout and no variables. The constructor maps the single view,
 * registers the binding on the root and requests one rebind, after which executeBindings only
 * clears flags. onFieldChange and setVariable return false for every input, so only invalidateAll
 * makes bindings pending.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import ua.com.bikenow.R;

public class ContainerBinding extends PlainFrameBinding  {

    public long flags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, index 0, holds the root frame, so no id map is needed.
        super(bindingComponent, view, 0, (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            flags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
