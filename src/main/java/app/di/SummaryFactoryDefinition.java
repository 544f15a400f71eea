package app.di;

import app.gateway.AreaRepository;
import app.mapping.GetAreasItemsUseCase;

/**
 * Creates a GetAreasItemsUseCase over the AreaRepository in the scope. Every call gives a new use
 * case, and caller parameters contribute nothing.
 */
public final class SummaryFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final SummaryFactoryDefinition INSTANCE = new SummaryFactoryDefinition();

    public SummaryFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new GetAreasItemsUseCase((AreaRepository) factory.b(nh.z_2.a(AreaRepository.class), null, null));
    }
}
