/*
 * On each emission, asks the fragment's host activity to handle a back press; the emitted value is
 * ignored.
 */
package by.solrivo.ui.screens.coupons.fragment;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ActivateCouponBackObserver implements Observer {

    public final ActivateCouponFragment fragment;

    public ActivateCouponBackObserver(ActivateCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        ComponentActivity _activity = fragment.getActivity();
        // A detached fragment has no activity, so the event is dropped.
        if (_activity != null) {
            _activity.onBackPressed();
        }
    }
}
