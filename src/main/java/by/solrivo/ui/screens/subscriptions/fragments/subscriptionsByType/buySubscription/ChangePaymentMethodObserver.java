package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class ChangePaymentMethodObserver<T> implements Observer {
   public final BuySubscriptionFragment fragment;

   public ChangePaymentMethodObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The emitted value is unused; each emission, null included, builds a fresh d1.a_2 with this
    * id.
    */
   @Override
   public void onChanged(Object value) {
      d.b_2.i(this.fragment).m(new d1.a_2(R.id_2.openChangePaymentMethodDialogFragment));
   }
}
