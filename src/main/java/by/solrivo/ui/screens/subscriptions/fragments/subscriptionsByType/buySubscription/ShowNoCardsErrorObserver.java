/*
 * Reacts to each change of the observed value by showing an info dialog, titled with the generic
 * error string and carrying the no-cards message, whose single action leaves the screen.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class ShowNoCardsErrorObserver implements Observer {
   public final BuySubscriptionFragment fragment;

   public ShowNoCardsErrorObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      BuySubscriptionFragment fragment = this.fragment;
      // Both strings are looked up from resources on every event, so they follow the current
      // configuration and locale.
      String title = fragment.getString(R.string.error);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error)");
      String message = this.fragment.getString(R.string.error_message_no_cards_subscriptions);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error\u2026e_no_cards_subscriptions)");
      // CloseAction is the dialog's action, so acting on this error makes the same navigateUp() call as
      // CloseObserver.
      fragment.showInfoDialogWithAction(title, message, new CloseAction(this.fragment));
   }
}
