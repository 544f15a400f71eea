/*
 * Turns each change of an observed value into a back press on the hosting activity, so a
 * view-model event can step back from this screen.
 */
package by.solrivo.ui.screens.subscriptions.fragments;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class SubscriptionsBackPressObserver implements Observer {
   public final MySubscriptionsFragment fragment;

   public SubscriptionsBackPressObserver(MySubscriptionsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ComponentActivity activity = this.fragment.getActivity();
      // A fragment that is detached from its activity has no activity, and the event is then
      // dropped instead of failing.
      if (activity != null) {
         activity.onBackPressed();
      }

   }
}
