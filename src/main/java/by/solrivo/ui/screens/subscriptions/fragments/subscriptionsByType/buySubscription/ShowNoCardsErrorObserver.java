package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import nh.j_2;

import ua.com.bikenow.R;

public final class ShowNoCardsErrorObserver<T> implements Observer {
   public final BuySubscriptionFragment fragment;

   public ShowNoCardsErrorObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      BuySubscriptionFragment fragment = this.fragment;
      String title = fragment.I(R.string.error);
      j_2.d(title, "getString(R.string.error)");
      String message = this.fragment.I(R.string.error_message_no_cards_subscriptions);
      j_2.d(message, "getString(R.string.error\u2026e_no_cards_subscriptions)");
      // CloseAction is the dialog's action, so acting on this error makes the same n() call as
      // CloseObserver.
      fragment.showInfoDialogWithAction(title, message, new CloseAction(this.fragment));
   }
}
