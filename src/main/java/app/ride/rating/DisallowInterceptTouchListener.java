/*
 * Single shared touch listener that asks the touched view's parent not to intercept the gesture,
 * then lifts that request when the finger goes up.
 */
package app.ride.rating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public static final DisallowInterceptTouchListener INSTANCE = new DisallowInterceptTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = RateTripDialog.DEFAULT_INDEX;
        ViewParent parent = v.getParent();
        // This is sent on every event, including moves, so the request holds for the whole
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true);
        // let the parent intercept again once the finger is lifted
        if ((event.getAction() & 255) == 1) {
            parent = v.getParent();
            parent.requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
