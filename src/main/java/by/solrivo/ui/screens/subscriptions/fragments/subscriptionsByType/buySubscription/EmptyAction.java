package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import nh.l_2;

public final class EmptyAction extends l_2 implements mh.a_2 {
   /**
    * n() only returns p_2.a, so one shared instance is enough.
    */
   public static final EmptyAction INSTANCE = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Object n() {
      return p_2.a;
   }
}
