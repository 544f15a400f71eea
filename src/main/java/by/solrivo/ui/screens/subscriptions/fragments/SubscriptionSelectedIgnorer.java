package by.solrivo.ui.screens.subscriptions.fragments;

import bh.p_2;

import by.solrivo.domain.models.SubscriptionModel;

import nh.j_2;
import nh.l_2;

/**
 * Subscription click handler that does nothing with the selected subscription.
 */
public final class SubscriptionSelectedIgnorer extends l_2 implements mh.l_2 {
   /**
    * The handler keeps no state, so one shared instance serves every caller.
    */
   public static final SubscriptionSelectedIgnorer INSTANCE = new SubscriptionSelectedIgnorer();

   public SubscriptionSelectedIgnorer() {
      super(1);
   }

   @Override
   public Object y(Object value) {
      j_2.e((SubscriptionModel) value, "it");
      return p_2.a;
   }
}
