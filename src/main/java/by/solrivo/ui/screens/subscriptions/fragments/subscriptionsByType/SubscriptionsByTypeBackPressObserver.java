/*
 * Turns each change of an observed value into a back press on the hosting activity, so view-model
 * events can leave the by-type screen.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class SubscriptionsByTypeBackPressObserver implements Observer {
   public final SubscriptionsByTypeFragment fragment;

   public SubscriptionsByTypeBackPressObserver(SubscriptionsByTypeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ComponentActivity activity = this.fragment.getActivity();
      // When the fragment is detached there is no activity, and the event is dropped.
      if (activity != null) {
         activity.onBackPressed();
      }

   }
}
