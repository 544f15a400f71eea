package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import ua.com.bikenow.R;

/**
 * Binding with no variables; the root mapped at index 0 is used as the frame container.
 */
public class FrameContainerBinding extends ActivityWalletBinding {

  // 0x1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    // Clears the layout tag that was used to locate this view.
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
    // There is nothing to bind. Clearing the flags lets hasPendingBindings report false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
