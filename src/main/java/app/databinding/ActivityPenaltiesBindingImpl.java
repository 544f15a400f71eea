/*
 * Binds a layout whose one mapped view is a FrameLayout and that has no variables or observed
 * fields. The constructor maps the view, tags the root with the binding, then invalidateAll sets
 * the dirty bit and schedules a rebind. executeBindings only clears that bit, so
 * hasPendingBindings goes from true to false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

/**
 * Binding for a layout with a single FrameLayout root and no variables.
 */
public class ActivityPenaltiesBindingImpl extends ActivityPenaltiesBinding {
    /**
     * All bits are set once field initializers run after super returns, and the constructor's
     * invalidateAll then narrows them to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPenaltiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending first pass; g() has nothing to apply.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the binding declares no variables.
        return false;
    }
}
