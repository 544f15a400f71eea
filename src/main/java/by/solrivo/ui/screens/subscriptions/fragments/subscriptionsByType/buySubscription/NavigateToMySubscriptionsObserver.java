package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;
import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class NavigateToMySubscriptionsObserver implements Observer {
   public final BuySubscriptionFragment fragment;

   public NavigateToMySubscriptionsObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // Passes the mySubscriptionsFragment id together with false; the emitted value is never
      // read. The shop entry's graph has no such screen to go back to, so its screen is closed.
      if (!SubscriptionMapper.findNavController(this.fragment).popBackStack(R.id.mySubscriptionsFragment, false)) {
         this.fragment.requireActivity().finish();
      }
   }
}
