package app.ui2;

import android.graphics.Rect;
import android.view.View;

import l0.b0_2;
import l0.m_2;
import l0.v_2;

import app.ui2.b_2;

/**
 * Dispatches window insets to every child of the host, then replaces the system window insets
 * with the smallest values the children left.
 */
public class ChildInsetsListener implements m_2 {
    public final b_2 host;
    /**
     * One scratch Rect reused by every call; its values only mean something within a single call.
     */
    public final Rect insets;

    public ChildInsetsListener(b_2 host) {
        this.host = host;
        insets = new Rect();
    }

    @Override
    public b0_2 a(View v, b0_2 insets) {
        b0_2 unhandled = v_2.p(v, insets);
        // nothing left to hand on
        if (unhandled.g()) {
            return unhandled;
        }

        // Starting from the host's unhandled values means the minimum can only shrink: a top of 50
        // with children leaving 50 and 0 gives 0. With no children the values are returned
        // unchanged.
        final Rect curInsets = this.insets;
        curInsets.left = unhandled.c();
        curInsets.top = unhandled.e();
        curInsets.right = unhandled.d();
        curInsets.bottom = unhandled.b();

        for (int i = 0, count = host.getChildCount(); i < count; i++) {
            final View child = host.getChildAt(i);
            // Every child gets the same unhandled insets, not what the previous child left.
            final b0_2 childUnhandled = v_2.e(child, unhandled);
            curInsets.left = Math.min(childUnhandled.c(), curInsets.left);
            curInsets.top = Math.min(childUnhandled.e(), curInsets.top);
            curInsets.right = Math.min(childUnhandled.d(), curInsets.right);
            curInsets.bottom = Math.min(childUnhandled.b(), curInsets.bottom);
        }

        // Now return the value to apply
        return unhandled.h(
                curInsets.left, curInsets.top, curInsets.right, curInsets.bottom);
    }
}
