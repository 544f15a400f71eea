package app.di;

import app.gateway.EventRepository;
import app.mapping.EventsUseCase;

/**
 * Creates a new EventsUseCase on each call from the EventRepository in the scope. The parameters
 * holder contributes nothing to the result.
 */
public final class SessionFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final SessionFactoryDefinition INSTANCE = new SessionFactoryDefinition();

    public SessionFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new EventsUseCase((EventRepository) factory.b(nh.z_2.a(EventRepository.class), null, null));
    }
}
