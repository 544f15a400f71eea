/*
 * Wraps the RideRepository resolved from the supplied Koin scope in a new RideUseCase on every
 * call; the shared INSTANCE carries no state.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OrderRepositoryFactory extends Lambda<RideUseCase> implements Function2<Scope, ParametersHolder, RideUseCase> {
    public static final OrderRepositoryFactory INSTANCE = new OrderRepositoryFactory();

    @Override // kotlin.jvm.functions.Function2
    public RideUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        // Null arguments are rejected before the scope is touched, so a null scope fails here with
        // a labelled message rather than inside get.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RideUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
    }

    public OrderRepositoryFactory() {
        // Declares arity 2 for the Kotlin function type.
        super(2);
    }
}
