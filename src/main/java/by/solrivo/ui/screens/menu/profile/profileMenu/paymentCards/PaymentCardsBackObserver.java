/*
 * Each emission of the observed LiveData makes the payment-cards screen's host activity handle a
 * back press; the emitted value is ignored.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PaymentCardsBackObserver implements Observer {
    public final PaymentCardsFragment fragment;

    public PaymentCardsBackObserver(PaymentCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity is null after detach, and the back press is then skipped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
