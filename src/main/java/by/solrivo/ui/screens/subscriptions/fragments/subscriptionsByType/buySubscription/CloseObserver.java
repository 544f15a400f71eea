package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

public final class CloseObserver<T> implements Observer {
   public final BuySubscriptionFragment fragment;

   public CloseObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The emitted value is ignored, and each emission calls n() once.
    */
   @Override
   public void onChanged(Object value) {
      d.b_2.i(this.fragment).n();
   }
}
