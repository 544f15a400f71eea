/*
 * Runs as the confirm action of the purchase dialog. It reads the current values of the view
 * model's LiveData selections, narrows the city's subscription list in three passes (city, vehicle
 * type, then the duration Triple), and starts the payment coroutine only when a match and a
 * payment method are both present.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.CityItem;
import app.subscription.PerformPaymentCoroutineKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Finds the subscription matching the selected city, vehicle type, duration, ride count
 * and price, and starts the payment with the selected payment method.
 */
public final class BuySubscriptionAction extends Lambda implements Function0 {
   public final BuySubscriptionFragment fragment;

   public BuySubscriptionAction(BuySubscriptionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      BuySubscriptionViewModel viewModel = this.fragment.getBinding().getViewModel();
      // Without a bound view model nothing happens, and Unit is still returned.
      if (viewModel != null) {
         List<SubscriptionModel> subscriptions = (List<SubscriptionModel>) viewModel.getCitySubscriptions().getValue();
         SubscriptionModel selected;
         if (subscriptions != null) {
            List<SubscriptionModel> inCity = new ArrayList<>();
            for (SubscriptionModel model : subscriptions) {
               int cityId = model.getCityId();
               // The selected city is read again for each model. With no city selected, every
               // model is skipped and inCity stays empty, so nothing is bought.
               CityItem city = viewModel.getSelectedCity().getValue();
               if (city != null && cityId == city.cityId) {
                  inCity.add(model);
               }
            }

            List<SubscriptionModel> ofVehicleType = new ArrayList<>();
            for (SubscriptionModel model : inCity) {
               // areEqual also counts two nulls as equal, so a model passes when its vehicle type
               // equals the selection, including when both are null.
               if (Intrinsics.areEqual(model.getVehicleType(), viewModel.getSelectedVehicleType().getValue())) {
                  ofVehicleType.add(model);
               }
            }

            // selected stays null unless a model matches all three parts of the selected Triple,
            // and the first such model wins.
            selected = null;
            for (SubscriptionModel model : ofVehicleType) {
               int durationInDays = model.getDurationInDays();
               kotlin.Triple params = viewModel.getSelectedDuration().getValue();
               // For example, a selected Triple of (30, 4, 9.99f) keeps a model only if its
               // durationInDays is 30, its rideCountPerInterval is 4 and its price is exactly
               // 9.99f. A null Triple skips every model.
               if (params == null || durationInDays != ((Number) params.getFirst()).intValue()) {
                  continue;
               }

               int rideCountPerInterval = model.getRideCountPerInterval();
               params = viewModel.getSelectedDuration().getValue();
               if (params == null || rideCountPerInterval != ((Number) params.getSecond()).intValue()) {
                  continue;
               }

               float price = model.getPrice();
               params = viewModel.getSelectedDuration().getValue();
               Float selectedPrice;
               if (params == null) {
                  selectedPrice = null;
               } else {
                  selectedPrice = (Float) params.getThird();
               }

               // Prices are compared by exact float equality, so a price that differs only by
               // rounding does not match.
               if (selectedPrice != null && price == selectedPrice.floatValue()) {
                  selected = model;
                  break;
               }
            }
         } else {
            selected = null;
         }

         Object paymentMethod = viewModel.getSelectedPaymentMethod().getValue();
         // If either value is missing, the confirmation ends silently with no payment and no
         // message from this method.
         if (selected != null && paymentMethod != null) {
            // The copy goes into a final local because the lambda below may only capture
            // effectively final variables, and selected is reassigned above.
            final SubscriptionModel subscription = selected;
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when the dialog closes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PerformPaymentCoroutineKt.performPaymentCoroutine(viewModel, subscription, (PaymentMethodModel) paymentMethod, continuation));
         }
      }

      return Unit.INSTANCE;
   }
}
