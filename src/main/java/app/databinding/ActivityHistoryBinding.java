/*
 * Keeps a reference to one FrameLayout from the inflated layout, handed in by the subclass
 * constructor, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public ActivityHistoryBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.frameContainer = frameLayout;
    }
}
