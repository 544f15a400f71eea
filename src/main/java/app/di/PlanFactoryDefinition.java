package app.di;

import app.gateway.ProfileRepository;
import app.mapping.CategoryStore;

/**
 * Creates a new CategoryStore per call, backed by the ProfileRepository from the scope. The
 * parameters holder contributes nothing to the result.
 */
public final class PlanFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final PlanFactoryDefinition INSTANCE = new PlanFactoryDefinition();

    public PlanFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new CategoryStore((ProfileRepository) factory.b(nh.z_2.a(ProfileRepository.class), null, null));
    }
}
