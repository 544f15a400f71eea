/*
 * Zero-argument function that calls dispatchEvents() on the holder's root scope and then returns
 * p_2.a.
 */
package app.scope;

import bh.p_2;

import nh.l_2;

public final class RootScopeDispatchLambda extends l_2 implements mh.a_2 {
  public final RootScopeHolder owner;

    public RootScopeDispatchLambda(final RootScopeHolder rHolder) {
        super(0);
        this.owner = rHolder;
    }

    @Override
  public Object n() {
        owner.rootScope.dispatchEvents();
        return p_2.a;
    }
}
