/*
 * Base type for a binding around one text view, fixed at construction and exposed as textView,
 * with all binding behaviour supplied by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    public final AppCompatTextView textView;

    public TextBindingBase(Object bindingComponent, View view, int localFieldCount, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = appCompatTextView;
    }
}
