package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import app.subscription.CityItem;

import java.util.List;

/**
 * Shows the cities the view model offers for the current selection; a null list changes nothing.
 */
public final class FillDataObserver implements Observer<List<CityItem>> {
   public final BuySubscriptionFragment fragment;

   public FillDataObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<CityItem> items) {
      if (items != null) {
         this.fragment.getFirstAdapter().submitItems(items);
      }
   }
}
