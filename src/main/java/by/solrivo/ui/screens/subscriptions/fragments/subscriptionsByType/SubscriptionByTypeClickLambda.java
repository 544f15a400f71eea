/*
 * Acts as the click handler for subscription-by-type items: it passes the tapped item into an
 * OpenBuySubscriptionAction and navigates with it, so the next destination receives the chosen
 * item.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import app.ui.dialog.SubscriptionMapper;

import subscriptions.OpenBuySubscriptionAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionByTypeClickLambda extends Lambda implements Function1 {
   public final SubscriptionsByTypeFragment fragment;

   public SubscriptionByTypeClickLambda(SubscriptionsByTypeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      SubscriptionByTypeItem item = (SubscriptionByTypeItem) value;
      // A null item fails here, before any navigation takes place.
      Intrinsics.checkNotNullParameter(item, "it");
      SubscriptionMapper.findNavController(this.fragment).navigate(new OpenBuySubscriptionAction(item));
      return Unit.INSTANCE;
   }
}
