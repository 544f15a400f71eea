package app.di;

import app.gateway.FaqRepository;
import app.mapping.FaqUseCase;

/**
 * Creates a FaqUseCase over the FaqRepository from the scope, as a new instance on each call. The
 * parameters holder contributes nothing.
 */
public final class ProfileFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final ProfileFactoryDefinition INSTANCE = new ProfileFactoryDefinition();

    public ProfileFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new FaqUseCase((FaqRepository) factory.b(nh.z_2.a(FaqRepository.class), null, null));
    }
}
