package by.solrivo.ui.screens.subscriptions.fragments;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class OpenSubscriptionsByTypeObserver<T> implements Observer {
   public final MySubscriptionsFragment fragment;

   public OpenSubscriptionsByTypeObserver(MySubscriptionsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The emitted value is never read; every emission, null included, sends the same
    * openSubscriptionsByTypeFragment action.
    */
   @Override
   public void onChanged(Object value) {
      d.b_2.i(this.fragment).m(new d1.a_2(R.id_2.openSubscriptionsByTypeFragment));
   }
}
