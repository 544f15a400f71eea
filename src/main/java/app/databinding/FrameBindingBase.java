/*
 * Base binding that keeps a reference to a root FrameLayout and passes the observable slot count
 * on to ViewDataBinding; it has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public final FrameLayout root
      ;

  public FrameBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      final FrameLayout root) {
    super(bindingComponent, view, localFieldCount);

    this.root = root;

  }
}
