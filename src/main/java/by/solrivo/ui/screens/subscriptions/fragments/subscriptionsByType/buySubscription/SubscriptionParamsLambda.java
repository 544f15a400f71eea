package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import java.util.Objects;

import nh.j_2;
import nh.l_2;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.SubscriptionItem;

public final class SubscriptionParamsLambda extends l_2 implements mh.l_2 {
   public final BuySubscriptionFragment fragment;

   public SubscriptionParamsLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object y(Object value) {
      SubscriptionItem item = (SubscriptionItem) value;
      j_2.e(item, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // Throws NullPointerException if getViewModel() returns null.
      Objects.requireNonNull(viewModel);
      // BuySubscriptionAction reads these three values back to choose which subscription to pay
      // for.
      viewModel.selectedDuration.j(new bh.l_2<>(item.subscriptionId, item.duration, item.price));
      return p_2.a;
   }
}
