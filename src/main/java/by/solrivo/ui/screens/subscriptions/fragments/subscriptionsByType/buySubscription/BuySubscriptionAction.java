package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

import nh.j_2;
import nh.l_2;

import app.subscription.BuySubscriptionViewModel;
import app.subscription.CityItem;
import app.subscription.PerformPaymentCoroutine;

/**
 * Finds the subscription matching the selected city, vehicle type, duration, ride count
 * and price, and starts the payment with the selected payment method.
 */
public final class BuySubscriptionAction extends l_2 implements mh.a_2 {
   public final BuySubscriptionFragment fragment;

   public BuySubscriptionAction(BuySubscriptionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object n() {
      // If the binding has no view model, nothing happens and no payment starts.
      BuySubscriptionViewModel viewModel = this.fragment.getBinding().getViewModel();
      if (viewModel != null) {
         List<SubscriptionModel> subscriptions = (List<SubscriptionModel>) viewModel.citySubscriptions.d();
         SubscriptionModel selected;
         // With no loaded subscriptions, selected stays null and no payment starts.
         if (subscriptions != null) {
            List<SubscriptionModel> inCity = new ArrayList<>();
            for (SubscriptionModel model : subscriptions) {
               int cityId = model.getCityId();
               // When no city is selected, nothing matches and inCity stays empty.
               CityItem city = viewModel.selectedCity.d();
               if (city != null && cityId == city.cityId) {
                  inCity.add(model);
               }
            }

            List<SubscriptionModel> ofVehicleType = new ArrayList<>();
            for (SubscriptionModel model : inCity) {
               if (j_2.a(model.getVehicleType(), viewModel.selectedVehicleType.d())) {
                  ofVehicleType.add(model);
               }
            }

            // The first model that matches duration, ride count and price wins, and any later
            // matches are ignored.
            selected = null;
            for (SubscriptionModel model : ofVehicleType) {
               int durationInDays = model.getDurationInDays();
               bh.l_2 params = viewModel.selectedDuration.d();
               // selectedDuration is read again for each field, and a null value rejects every
               // model.
               if (params == null || durationInDays != ((Number) params.s).intValue()) {
                  continue;
               }

               int rideCountPerInterval = model.getRideCountPerInterval();
               params = viewModel.selectedDuration.d();
               if (params == null || rideCountPerInterval != ((Number) params.t).intValue()) {
                  continue;
               }

               float price = model.getPrice();
               params = viewModel.selectedDuration.d();
               Float selectedPrice;
               if (params == null) {
                  selectedPrice = null;
               } else {
                  selectedPrice = (Float) params.u;
               }

               // Prices must be exactly equal as floats: 4.5f matches 4.5f but not 4.50001f.
               if (selectedPrice != null && price == selectedPrice.floatValue()) {
                  selected = model;
                  break;
               }
            }
         } else {
            selected = null;
         }

         Object paymentMethod = viewModel.selectedPaymentMethod.d();
         // Payment starts only when there is both a match and a chosen payment method; otherwise
         // confirming does nothing.
         if (selected != null && paymentMethod != null) {
            gk.f_2.z(d.c_2.g(viewModel), null, 0, new PerformPaymentCoroutine(viewModel, selected, (PaymentMethodModel) paymentMethod, null), 3, null);
         }
      }

      return p_2.a;
   }
}
