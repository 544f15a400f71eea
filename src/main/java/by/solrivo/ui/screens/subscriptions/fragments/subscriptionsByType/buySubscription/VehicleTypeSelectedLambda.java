package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import java.util.Objects;

import nh.j_2;
import nh.l_2;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.VehicleTypeItem;

public final class VehicleTypeSelectedLambda extends l_2 implements mh.l_2 {
   public final BuySubscriptionFragment fragment;

   public VehicleTypeSelectedLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object y(Object value) {
      VehicleTypeItem item = (VehicleTypeItem) value;
      j_2.e(item, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // Throws NullPointerException if getViewModel() returns null.
      Objects.requireNonNull(viewModel);
      // Only vehicleType is stored; BuySubscriptionAction compares it with each model's
      // getVehicleType().
      viewModel.selectedVehicleType.j(item.vehicleType);
      return p_2.a;
   }
}
