/*
 * Builds a PlanHolder for Koin from the SubscriptionRepository resolved in the scope; both invoke
 * arguments are checked for null first.
 */
package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.PlanHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a PlanHolder from the SubscriptionRepository in the scope.
 */
public final class PlanHolderFactory extends Lambda<PlanHolder> implements Function2<Scope, ParametersHolder, PlanHolder> {
    /**
     * Shared stateless instance used as the definition.
     */
    public static final PlanHolderFactory INSTANCE = new PlanHolderFactory();

    public PlanHolderFactory() {
        super(2);
    }

    @Override
    public final PlanHolder invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder's parameters are ignored; the repository comes from the unqualified
        // SubscriptionRepository binding, and a missing binding throws from get before a
        // PlanHolder is built.
        return new PlanHolder((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), (Qualifier) null, (Function0) null));
    }
}
