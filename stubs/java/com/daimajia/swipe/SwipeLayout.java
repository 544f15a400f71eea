package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for com.daimajia.swipe:library's SwipeLayout (the library is not served by the Maven
 * repositories this build uses): a row that shows its children; the swipe-to-reveal gesture is
 * left out, since the app only names the class in its payment-card row layout.
 */
public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
