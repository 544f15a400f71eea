/*
 * Binds a layout with one root FrameLayout, which the base class keeps as container, and no
 * variables or observed data. Construction maps a single view, tags the root with this binding and
 * marks it dirty. Each binding pass just clears the mask, and setVariable and onFieldChange always
 * return false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class FrameBinding extends FrameBaseBinding  {
/**
 * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
 */
public long mDirtyFlags = -1L;

    public FrameBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One view slot and no include or id tables: bindings[0] is the root FrameLayout cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
