/*
 * Binding for a layout with a beep button and a report-loss button and no bound data. It finds the
 * views and registers itself on the root view, and its update methods only clear dirty state. With
 * no variables or observed fields, setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class BeepReportBinding extends BeepReportBindingBase {
  /**
   * Slots 1 and 2 of the bindings array hold the two buttons found by id.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.btnBeep, 1);
    VIEW_IDS.put(R.id.btnReportLoss, 2);
  }

  public long mDirtyFlags = -1L;

  public BeepReportBinding(final DataBindingComponent bindingComponent,
      final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
  }

  private BeepReportBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, view, 0,
          (AppCompatButton) bindings[1],
          (AppCompatButton) bindings[2]);

    ((FrameLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because there is only one kind of rebind and no view depends on
      // it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // this layout has no bound expressions
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
