/*
 * Each observed void event triggers back-press handling on the activity hosting the payment
 * fragment. The event's value is never inspected.
 */
package by.solrivo.ui.screens.payment.fondy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class FondyBackPressObserver implements Observer<Void> {
    public final FondyPaymentFragment fragment;

    public FondyBackPressObserver(FondyPaymentFragment fondyPaymentFragment) {
        this.fragment = fondyPaymentFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // Guards against events delivered while the fragment is detached and has no activity.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
