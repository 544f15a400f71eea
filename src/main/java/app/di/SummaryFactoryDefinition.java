/*
 * Creates a new GetAreasItemsUseCase each call, wrapping the AreaRepository resolved from the Koin
 * scope.
 */
package app.di;

import app.gateway.AreaRepository;
import app.mapping.GetAreasItemsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SummaryFactoryDefinition extends Lambda implements Function2 {
    /**
     * Shared instance; the class has no fields.
     */
    public static final SummaryFactoryDefinition INSTANCE = new SummaryFactoryDefinition();

    public SummaryFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // A null scope or holder throws here, before the lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requests the default AreaRepository with no qualifier and no parameters; a missing
        // definition makes get throw.
        return new GetAreasItemsUseCase((AreaRepository) factory.get(Reflection.getOrCreateKotlinClass(AreaRepository.class), (Qualifier) null, (Function0) null));
    }
}
