/*
 * Holds the data binding for a layout whose one kept view is a frame layout, exposed as container
 * and supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneNumberValidationBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ActivityPhoneNumberValidationBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = frameLayout;
    }
}
