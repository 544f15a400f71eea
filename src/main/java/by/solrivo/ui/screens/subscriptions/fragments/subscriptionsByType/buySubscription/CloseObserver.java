/*
 * Leaves the current destination by navigating up whenever the observed value changes. It is the
 * observer counterpart of CloseAction for events from the view model.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;
import app.ui.dialog.SubscriptionMapper;

public final class CloseObserver implements Observer {
   public final BuySubscriptionFragment fragment;

   public CloseObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      SubscriptionMapper.findNavController(this.fragment).navigateUp();
   }
}
