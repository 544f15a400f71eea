/*
 * Base binding whose only view is a FrameLayout, stored once in the constructor as a final field;
 * it declares no view model or other variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlainFrameBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public PlainFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
