/*
 * Each emission moves the payment-cards fragment to the openChargeFragment destination, using the
 * nav controller that SubscriptionMapper.findNavController returns for the fragment.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class PaymentCardsOpenChargeObserver implements Observer {
    public final PaymentCardsFragment fragment;

    public PaymentCardsOpenChargeObserver(PaymentCardsFragment paymentCardsFragment) {
        this.fragment = paymentCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // ActionOnlyNavDirections carries only the destination id, so the target receives an empty
        // argument bundle.
        SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openChargeFragment));
    }
}
