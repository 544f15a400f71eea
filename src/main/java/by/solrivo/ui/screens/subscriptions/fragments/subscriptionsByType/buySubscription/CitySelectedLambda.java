package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import java.util.Objects;

import nh.j_2;
import nh.l_2;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.CityItem;

public final class CitySelectedLambda extends l_2 implements mh.l_2 {
   public final BuySubscriptionFragment fragment;

   public CitySelectedLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object y(Object value) {
      CityItem city = (CityItem) value;
      j_2.e(city, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // Throws NullPointerException if getViewModel() returns null, rather than skipping the
      // update.
      Objects.requireNonNull(viewModel);
      // BuySubscriptionAction keeps only subscriptions whose city id matches this city's cityId.
      viewModel.selectedCity.j(city);
      return p_2.a;
   }
}
