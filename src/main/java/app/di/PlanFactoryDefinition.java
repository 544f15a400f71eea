/*
 * Creates a new CategoryStore per call from the ProfileRepository resolved in the Koin scope, the
 * same repository type used for RegisterUserUseCase in CatalogFactoryDefinition.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.CategoryStore;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PlanFactoryDefinition extends Lambda implements Function2 {
    public static final PlanFactoryDefinition INSTANCE = new PlanFactoryDefinition();

    public PlanFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Null checks on the scope and holder run before any lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Null qualifier and null parameter function select the default ProfileRepository
        // definition.
        return new CategoryStore((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
