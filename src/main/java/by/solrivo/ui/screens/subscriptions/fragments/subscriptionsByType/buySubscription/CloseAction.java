/*
 * Steps one destination up in the fragment's navigation graph when invoked, serving as a
 * no-argument callback for dialog actions.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.ui.dialog.SubscriptionMapper;

import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
   public final BuySubscriptionFragment fragment;

   public CloseAction(BuySubscriptionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      // navigateUp reports whether it succeeded, and that result is ignored here.
      SubscriptionMapper.findNavController(this.fragment).navigateUp();
      return Unit.INSTANCE;
   }
}
