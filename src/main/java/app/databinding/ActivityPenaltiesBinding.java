/*
 * Abstract binding base that keeps a single FrameLayout, fixed at construction, while
 * ViewDataBinding receives the component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose one FrameLayout.
 */
public abstract class ActivityPenaltiesBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public ActivityPenaltiesBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
