/*
 * Creates a new FaqUseCase per invocation, wrapping the FaqRepository that the Koin scope
 * resolves.
 */
package app.di;

import app.gateway.FaqRepository;
import app.mapping.FaqUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileFactoryDefinition extends Lambda implements Function2 {
    /**
     * Single shared instance, since the class holds no state.
     */
    public static final ProfileFactoryDefinition INSTANCE = new ProfileFactoryDefinition();

    public ProfileFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Both arguments must be non-null or the call throws immediately.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // getOrCreateKotlinClass turns FaqRepository.class into the KClass key Scope.get expects;
        // the null qualifier picks the unqualified definition.
        return new FaqUseCase((FaqRepository) factory.get(Reflection.getOrCreateKotlinClass(FaqRepository.class), (Qualifier) null, (Function0) null));
    }
}
