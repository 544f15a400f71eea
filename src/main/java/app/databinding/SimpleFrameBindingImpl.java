/*
 * Binds a layout whose only view is a FrameLayout and which has no variables. The dirty flag only
 * records whether a pass is pending. executeBindings clears it, and setVariable and onFieldChange
 * always return false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import ua.com.bikenow.R;

public class SimpleFrameBindingImpl extends SimpleFrameBinding {

    // region Variables

    public long mDirtyFlags;

    // endregion

    // region Constructors

    public SimpleFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no include or id table, so slot 0 holds the root
        // FrameLayout.
        super(bindingComponent, root, 0,
                (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The -1 here is replaced right away by invalidateAll's 1, so hasPendingBindings reports
        // true until the first executeBindings.
        mDirtyFlags = -1L;
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // endregion

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
