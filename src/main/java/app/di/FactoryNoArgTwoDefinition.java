package app.di;

import app.mapping.PaymentSystemIconMapper;

/**
 * Returns a new PaymentSystemIconMapper on each call. It has no dependencies, so the scope
 * supplies nothing.
 */
public final class FactoryNoArgTwoDefinition extends nh.l_2 implements mh.p_2 {
    public static final FactoryNoArgTwoDefinition INSTANCE = new FactoryNoArgTwoDefinition();

    public FactoryNoArgTwoDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new PaymentSystemIconMapper();
    }
}
