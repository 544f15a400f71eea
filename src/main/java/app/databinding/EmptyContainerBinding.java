/*
 * Binds a container layout whose only view is the root frame. It accepts the item variable but
 * binds nothing from it, so after the first rebind executeBindings only clears flags.
 * onFieldChange returns false for every field.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import rent.ContainerItem;
import ua.com.bikenow.R;

public class EmptyContainerBinding extends BaseContainerBinding  {

    public long flags = -1L;

    public EmptyContainerBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root FrameLayout, which the base class exposes as rootLayout.
        super(bindingComponent, view, 0, (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit; no other bit is ever set, since setItem does not touch
                // flags.
                flags = 2L;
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
    public void setItem(ContainerItem Item) {
        // the item is not bound to any view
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
        // Returns true for BR.item even though setItem stores nothing, so getItem keeps returning
        // mItem unchanged and the type cast is the only effect of the call.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ContainerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
