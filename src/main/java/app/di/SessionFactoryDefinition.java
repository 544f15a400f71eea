/*
 * Creates a new EventsUseCase on each call from the EventRepository resolved in the Koin scope.
 */
package app.di;

import app.gateway.EventRepository;
import app.mapping.EventsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SessionFactoryDefinition extends Lambda implements Function2 {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final SessionFactoryDefinition INSTANCE = new SessionFactoryDefinition();

    public SessionFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Throws if either argument is null; the holder is not read later.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // getOrCreateKotlinClass supplies the KClass key; the null qualifier and null parameter
        // function select the default EventRepository.
        return new EventsUseCase((EventRepository) factory.get(Reflection.getOrCreateKotlinClass(EventRepository.class), (Qualifier) null, (Function0) null));
    }
}
