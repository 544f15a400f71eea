/*
 * Asks for confirmation before a purchase each time the observed value changes. Confirming runs a
 * new BuySubscriptionAction, which matches the selection and starts the payment, while declining
 * runs EmptyAction and changes nothing.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class ShowConfirmationDialogObserver implements Observer {
   public final BuySubscriptionFragment fragment;

   public ShowConfirmationDialogObserver(BuySubscriptionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      BuySubscriptionFragment fragment = this.fragment;
      String title = fragment.getString(R.string.subscription_confirmation_dialog_title);
      // These checks fail fast if a resource lookup returns null.
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.subsc\u2026onfirmation_dialog_title)");
      String body = this.fragment.getString(R.string.subscription_confirmation_dialog_body);
      Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.subsc\u2026confirmation_dialog_body)");
      // BuySubscriptionAction reads the view model's selections only when confirmed, so later
      // changes made while the dialog is open are used.
      fragment.showConfirmDialog(title, body, new BuySubscriptionAction(this.fragment), EmptyAction.INSTANCE);
   }
}
