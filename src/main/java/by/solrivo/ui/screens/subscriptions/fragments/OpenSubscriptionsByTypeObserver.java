/*
 * Navigates to the subscriptions-by-type destination each time the observed value changes.
 */
package by.solrivo.ui.screens.subscriptions.fragments;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class OpenSubscriptionsByTypeObserver implements Observer {
   public final MySubscriptionsFragment fragment;

   public OpenSubscriptionsByTypeObserver(MySubscriptionsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // The emitted value is never read, and ActionOnlyNavDirections carries no arguments, so the
      // next screen gets no data through this navigation.
      SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openSubscriptionsByTypeFragment));
   }
}
