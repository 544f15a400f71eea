/*
 * Window insets listener for a ViewPager. It lets the pager apply the insets first, then hands the
 * remaining insets to each child separately, so no single child consumes them for the rest. The
 * insets returned are the per-side minimum of what the pager left and what each child left,
 * gathered in one Rect reused across calls.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.viewpager.widget.ViewPager;

/**
 * Dispatches window insets to every child of the host, then replaces the system window insets
 * with the smallest values the children left.
 */
public class ChildInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager host;
    /**
     * Scratch rectangle overwritten at the start of every call. Nothing reads it between calls.
     */
    public final Rect insets;

    public ChildInsetsListener(ViewPager host) {
        this.host = host;
        insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat unhandled = ViewCompat.onApplyWindowInsets(v, insets);
        // nothing left to hand on
        if (unhandled.isConsumed()) {
            return unhandled;
        }

        final Rect curInsets = this.insets;
        curInsets.left = unhandled.getSystemWindowInsetLeft();
        curInsets.top = unhandled.getSystemWindowInsetTop();
        curInsets.right = unhandled.getSystemWindowInsetRight();
        curInsets.bottom = unhandled.getSystemWindowInsetBottom();

        // Every child receives the same unhandled insets, not whatever the previous child left.
        for (int i = 0, count = host.getChildCount(); i < count; i++) {
            final View child = host.getChildAt(i);
            final WindowInsetsCompat childUnhandled = ViewCompat.dispatchApplyWindowInsets(child, unhandled);
            // The smallest leftover wins on each side. For example, a top of 48 with children
            // leaving 48 and 0 gives 0.
            curInsets.left = Math.min(childUnhandled.getSystemWindowInsetLeft(), curInsets.left);
            curInsets.top = Math.min(childUnhandled.getSystemWindowInsetTop(), curInsets.top);
            curInsets.right = Math.min(childUnhandled.getSystemWindowInsetRight(), curInsets.right);
            curInsets.bottom = Math.min(childUnhandled.getSystemWindowInsetBottom(), curInsets.bottom);
        }

        // Now return the value to apply
        return unhandled.replaceSystemWindowInsets(
                curInsets.left, curInsets.top, curInsets.right, curInsets.bottom);
    }
}
