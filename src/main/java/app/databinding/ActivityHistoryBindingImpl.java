/*
 * Binds a layout that has one mapped view, a FrameLayout container, and no variables. The
 * constructor takes the container from slot 0 of the array mapBindings returns, stores this
 * binding on the root under R.id.dataBinding and marks a full rebind. executeBindings has nothing
 * to set, so it only clears the pending flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import ua.com.bikenow.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

  // 0x1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.frameContainer.setTag(null);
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
        // No variable id is accepted here, and false tells the caller the variable is not part of
        // this layout.
        return false;
    }
}
