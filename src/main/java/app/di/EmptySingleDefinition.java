/*
 * Returns a new ProfileMenuRepository, which needs no dependencies, once both the scope and the
 * parameter holder pass their null checks.
 */
package app.di;

import gateway.ProfileMenuRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EmptySingleDefinition extends Lambda implements Function2 {
    /**
     * One shared instance; the class has no fields.
     */
    public static final EmptySingleDefinition INSTANCE = new EmptySingleDefinition();

    public EmptySingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing here caches the result; each invoke constructs a fresh ProfileMenuRepository.
        return new ProfileMenuRepository();
    }
}
