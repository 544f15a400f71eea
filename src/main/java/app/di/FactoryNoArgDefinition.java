package app.di;

import app.mapping.PaymentCardIconMapper;

/**
 * Returns a new PaymentCardIconMapper per call. The mapper has no dependencies, so neither the
 * scope nor the parameters feed it.
 */
public final class FactoryNoArgDefinition extends nh.l_2 implements mh.p_2 {
    public static final FactoryNoArgDefinition INSTANCE = new FactoryNoArgDefinition();

    public FactoryNoArgDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new PaymentCardIconMapper();
    }
}
