package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription;

import bh.p_2;

import nh.l_2;

public final class CloseAction extends l_2 implements mh.a_2 {
   public final BuySubscriptionFragment fragment;

   public CloseAction(BuySubscriptionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object n() {
      // Makes the same call as CloseObserver, wrapped as a no-argument action for dialogs.
      d.b_2.i(this.fragment).n();
      return p_2.a;
   }
}
