/*
 * Stores the chosen subscription option in the view model as a Triple, which BuySubscriptionAction
 * later compares element by element with each model of the chosen city and vehicle type.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.SubscriptionItem;

public final class SubscriptionParamsLambda extends Lambda implements Function1 {
   public final BuySubscriptionFragment fragment;

   public SubscriptionParamsLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      SubscriptionItem item = (SubscriptionItem) value;
      Intrinsics.checkNotNullParameter(item, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // If the fragment has no view model, this throws NullPointerException instead of ignoring
      // the selection.
      Objects.requireNonNull(viewModel);
      // The Triple holds subscriptionId, duration and price in that order. BuySubscriptionAction
      // compares the first with durationInDays, the second with rideCountPerInterval and the third
      // with price.
      viewModel.getSelectedDuration().postValue(new kotlin.Triple<>(item.subscriptionId, item.duration, item.price));
      return Unit.INSTANCE;
   }
}
