/*
 * Builds a new PenaltyHolder around the PenaltyRepository resolved from the Koin scope on each
 * invocation. The parameters holder passes a null check and is otherwise unused.
 */
package app.di;

import app.gateway.PenaltyRepository;
import app.mapping.PenaltyHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PenaltyHolderDefinition extends Lambda<PenaltyHolder> implements Function2<Scope, ParametersHolder, PenaltyHolder> {
    public static final PenaltyHolderDefinition INSTANCE = new PenaltyHolderDefinition();

    public PenaltyHolderDefinition() {
        super(2);
    }

    @Override
    public final PenaltyHolder invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws inside this unqualified PenaltyRepository lookup when no such binding is
        // reachable from this scope.
        return new PenaltyHolder((PenaltyRepository) factory.get(Reflection.getOrCreateKotlinClass(PenaltyRepository.class), (Qualifier) null, (Function0) null));
    }
}
