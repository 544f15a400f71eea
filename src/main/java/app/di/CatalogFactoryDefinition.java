package app.di;

import app.gateway.ProfileRepository;
import app.mapping.RegisterUserUseCase;

/**
 * Creates a RegisterUserUseCase from the ProfileRepository in the scope. PlanFactoryDefinition
 * builds a CategoryStore from the same repository type.
 */
public final class CatalogFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final CatalogFactoryDefinition INSTANCE = new CatalogFactoryDefinition();

    public CatalogFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new RegisterUserUseCase((ProfileRepository) factory.b(nh.z_2.a(ProfileRepository.class), null, null));
    }
}
