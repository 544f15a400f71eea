package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import app.subscription.VehicleTypeItem;

import java.util.List;

/**
 * Shows the vehicle types the view model offers for the current selection; a null list changes nothing.
 */
public final class TypeInfoDialogObserver implements Observer<List<VehicleTypeItem>> {
   public final BuySubscriptionFragment fragment;

   public TypeInfoDialogObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<VehicleTypeItem> items) {
      if (items != null) {
         this.fragment.getThirdAdapter().submitItems(items);
      }
   }
}
