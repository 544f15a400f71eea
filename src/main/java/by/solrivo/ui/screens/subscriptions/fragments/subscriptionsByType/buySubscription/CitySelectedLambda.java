/*
 * Records a city chosen in the picker into the buy-subscription view model. BuySubscriptionAction
 * later reads it to filter the subscriptions by city id.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.CityItem;

public final class CitySelectedLambda extends Lambda implements Function1 {
   public final BuySubscriptionFragment fragment;

   public CitySelectedLambda(BuySubscriptionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      CityItem city = (CityItem) value;
      Intrinsics.checkNotNullParameter(city, "it");
      BuySubscriptionViewModel viewModel = this.fragment.getViewModel();
      // If the fragment has no view model yet, this throws NullPointerException rather than
      // dropping the choice.
      Objects.requireNonNull(viewModel);
      // postValue delivers the value on the main thread later, so a read right after this call may
      // still see the previous city.
      viewModel.getSelectedCity().postValue(city);
      return Unit.INSTANCE;
   }
}
