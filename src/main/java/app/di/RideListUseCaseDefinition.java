/*
 * Creates a RideListUseCase around the app.gateway RideRepository from the Koin scope, the same
 * dependency RideStoreDefinition uses. The parameters holder is null-checked and otherwise
 * ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideListUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RideListUseCaseDefinition extends Lambda<RideListUseCase> implements Function2<Scope, ParametersHolder, RideListUseCase> {
    public static final RideListUseCaseDefinition INSTANCE = new RideListUseCaseDefinition();

    public RideListUseCaseDefinition() {
        super(2);
    }

    @Override
    public final RideListUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the gateway RideRepository. RideViewModelDefinition resolves a different type,
        // app.mapping RideRepository, so the two bindings are not interchangeable.
        return new RideListUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
