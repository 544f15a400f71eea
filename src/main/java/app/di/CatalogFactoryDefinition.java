/*
 * Creates a new RegisterUserUseCase per call from the ProfileRepository that the Koin scope
 * resolves; the parameter holder is only null-checked.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.RegisterUserUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CatalogFactoryDefinition extends Lambda implements Function2 {
    /**
     * One shared instance suffices because the class has no fields.
     */
    public static final CatalogFactoryDefinition INSTANCE = new CatalogFactoryDefinition();

    public CatalogFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reflection.getOrCreateKotlinClass converts the Java class to the KClass key that
        // Scope.get looks up; a missing ProfileRepository definition makes this throw.
        return new RegisterUserUseCase((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
