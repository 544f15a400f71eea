/*
 * Base for bindings whose layout exposes a single FrameLayout, stored as frameLayout after
 * ViewDataBinding has set up the root and the observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;

public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
}
}
