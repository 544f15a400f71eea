/*
 * Fires back-press handling on the activity that hosts the payment fragment every time the
 * observed void event is emitted.
 */
package by.solrivo.ui.screens.payment.stripe;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class StripeBackPressObserver implements Observer<Void> {
    public final StripePaymentFragment fragment;

    public StripeBackPressObserver(StripePaymentFragment stripePaymentFragment) {
        this.fragment = stripePaymentFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment returns no activity, and the event then has no effect.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
