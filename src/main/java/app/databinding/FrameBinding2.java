package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Minimal binding that exposes only one FrameLayout container, with no variables.
 */
public abstract class FrameBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public FrameBinding2(Object obj, View view, int i, FrameLayout frameLayout) {
    super(obj, view, i);
    this.container = frameLayout;
  }
}
