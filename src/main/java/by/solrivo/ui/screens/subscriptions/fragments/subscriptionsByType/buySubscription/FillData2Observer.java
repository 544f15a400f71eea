package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import app.subscription.SubscriptionItem;

import java.util.List;

/**
 * Shows the durations the view model offers for the current selection; a null list changes nothing.
 */
public final class FillData2Observer implements Observer<List<SubscriptionItem>> {
   public final BuySubscriptionFragment fragment;

   public FillData2Observer(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<SubscriptionItem> items) {
      if (items != null) {
         this.fragment.getSecondAdapter().submitItems(items);
      }
   }
}
