package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
   /**
    * invoke() only returns Unit.INSTANCE, so one shared instance is enough.
    */
   public static final EmptyAction INSTANCE = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
