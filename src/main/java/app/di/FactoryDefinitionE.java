/*
 * Builds a PenaltyUseCase around the PenaltyRepository resolved from the Koin Scope. Koin invokes
 * the untyped overload, which casts and hands off to the typed one; that method checks for nulls
 * and looks up the repository.
 */
package app.di;

import app.mapping.PenaltyUseCase;
import app.gateway.PenaltyRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionE extends Lambda implements Function2 {
    public static final FactoryDefinitionE INSTANCE = new FactoryDefinitionE();

    public FactoryDefinitionE() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PenaltyUseCase invoke(Scope factory, ParametersHolder it) {
        // These checks throw as soon as either argument is null, so the repository lookup below
        // never runs with a null scope.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PenaltyUseCase((PenaltyRepository) factory.get(Reflection.getOrCreateKotlinClass(PenaltyRepository.class), (Qualifier) null, (Function0) null));
    }
}
