/*
 * Binds a layout whose only mapped view is a root FrameLayout and which has no variables or
 * observed fields, so a binding pass only clears the dirty mask. Construction maps one view, tags
 * the root with this binding and marks it dirty. After that, executeBindings resets mDirtyFlags to
 * zero, and setVariable and onFieldChange return false for every input.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class ActivityReportBindingImpl extends BaseFrameBinding  {
/**
 * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
 */
public long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Passes 1 as the view count and no include or id tables, so the single slot, bindings[0],
        // holds the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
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
