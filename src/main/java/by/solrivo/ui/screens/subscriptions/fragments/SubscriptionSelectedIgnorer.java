/*
 * Supplies a one-argument callback that accepts a subscription and returns Unit, for callers that
 * need a click handler but no reaction.
 */
package by.solrivo.ui.screens.subscriptions.fragments;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import by.solrivo.domain.models.SubscriptionModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Subscription click handler that does nothing with the selected subscription.
 */
public final class SubscriptionSelectedIgnorer extends Lambda implements Function1 {
   /**
    * The callback holds no state, so one shared instance serves every caller.
    */
   public static final SubscriptionSelectedIgnorer INSTANCE = new SubscriptionSelectedIgnorer();

   public SubscriptionSelectedIgnorer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // A null argument passes the cast but is rejected by this check before Unit is returned.
      Intrinsics.checkNotNullParameter((SubscriptionModel) value, "it");
      return Unit.INSTANCE;
   }
}
