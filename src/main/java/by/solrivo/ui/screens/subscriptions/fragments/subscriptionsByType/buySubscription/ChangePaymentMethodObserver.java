/*
 * Opens the change-payment-method dialog destination whenever the observed value changes, letting
 * the buy-subscription view model trigger the choice of another payment method.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class ChangePaymentMethodObserver implements Observer {
   public final BuySubscriptionFragment fragment;

   public ChangePaymentMethodObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // The action carries no arguments, so the dialog receives no data through this navigation.
      SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openChangePaymentMethodDialogFragment));
   }
}
