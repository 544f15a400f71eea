/*
 * Maps each BuySubscriptionStep from the view model onto one MotionLayout state of the fragment's
 * binding, and relabels the submit button to match.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import app.subscription.BuySubscriptionViewModel;

import ua.com.bikenow.R;

/**
 * Moves the screen to the step's state (city, vehicle type, duration); the last step's button buys,
 * the others continue.
 */
public final class StepObserver implements Observer<BuySubscriptionViewModel.BuySubscriptionStep> {
   public final BuySubscriptionFragment fragment;

   public StepObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(BuySubscriptionViewModel.BuySubscriptionStep step) {
      // A null step leaves both the layout and the button unchanged.
      if (step == null) {
         return;
      }
      // The label is continue unless the switch below replaces it.
      int textRes = R.string._continue;
      switch (step) {
         case SELECT_CITY:
            this.fragment.getBinding().motionLayout.transitionToState(R.id.selectCitySet);
            break;
         case SELECT_VEHICLE_TYPE:
            this.fragment.getBinding().motionLayout.transitionToState(R.id.selectVehicleTypeSet);
            break;
         // Any step other than city or vehicle type lands here, so a new step value also shows the
         // duration state and the buy label.
         default:
            this.fragment.getBinding().motionLayout.transitionToState(R.id.selectDurationSet);
            textRes = R.string.buy_subscription;
            break;
      }
      this.fragment.getBinding().submitButton.setText(this.fragment.getString(textRes));
   }
}
