/*
 * Records the vehicle type from the chosen item in the buy-subscription view model.
 * BuySubscriptionAction compares it with each model's vehicle type after filtering by city.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.VehicleTypeItem;

public final class VehicleTypeSelectedLambda extends Lambda implements Function1 {
   public final BuySubscriptionFragment fragment;

   public VehicleTypeSelectedLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      VehicleTypeItem item = (VehicleTypeItem) value;
      Intrinsics.checkNotNullParameter(item, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // If the fragment has no view model, this throws NullPointerException rather than losing the
      // selection silently.
      Objects.requireNonNull(viewModel);
      // Only the item's vehicleType is posted. postValue hands it to observers later on the main
      // thread.
      viewModel.getSelectedVehicleType().postValue(item.vehicleType);
      return Unit.INSTANCE;
   }
}
