package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class NavigateToMySubscriptionsObserver<T> implements Observer {
   public final BuySubscriptionFragment fragment;

   public NavigateToMySubscriptionsObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // Passes the mySubscriptionsFragment id together with false; the emitted value is never
      // read.
      d.b_2.i(this.fragment).o(R.id_2.mySubscriptionsFragment, false);
   }
}
