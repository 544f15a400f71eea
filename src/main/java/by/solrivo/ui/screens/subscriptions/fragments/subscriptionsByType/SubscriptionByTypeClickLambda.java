package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType;

import bh.p_2;

import subscriptions.OpenBuySubscriptionAction;

import nh.j_2;
import nh.l_2;

public final class SubscriptionByTypeClickLambda extends l_2 implements mh.l_2 {
   public final SubscriptionsByTypeFragment fragment;

   public SubscriptionByTypeClickLambda(SubscriptionsByTypeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object y(Object value) {
      // The cast throws ClassCastException if the callback gets anything other than a
      // SubscriptionByTypeItem.
      SubscriptionByTypeItem item = (SubscriptionByTypeItem) value;
      j_2.e(item, "it");
      d.b_2.i(this.fragment).m(new OpenBuySubscriptionAction(item));
      return p_2.a;
   }
}
