/*
 * Abstract data-binding holder for a layout whose only view kept by the constructor is a
 * FrameLayout, stored as container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEventsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ActivityEventsBinding(Object obj, View view, int i, FrameLayout frameLayout) {
    super(obj, view, i);
    this.container = frameLayout;
  }
}
