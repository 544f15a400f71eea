/*
 * Abstract holder for a layout whose only exposed view is a FrameLayout container; subclasses
 * supply the view through this constructor and do the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    // views
    public final FrameLayout container;

    public ActivityProfileBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container) {
            super(bindingComponent, root, localFieldCount);
            this.container = container;
    }

}
