/*
 * Turns a Koin scope into a PromotionItemsUseCase by resolving its one dependency, the unqualified
 * PromotionRepository, from that scope. The parameters holder is checked for null but never read.
 */
package app.di;

import app.gateway.PromotionRepository;
import app.mapping.PromotionItemsUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a PromotionItemsUseCase from the PromotionRepository in the scope.
 */
public final class PromotionItemsUseCaseFactory extends Lambda<PromotionItemsUseCase> implements Function2<Scope, ParametersHolder, PromotionItemsUseCase> {
    /**
     * Holds no state, so one shared object can serve every resolution.
     */
    public static final PromotionItemsUseCaseFactory INSTANCE = new PromotionItemsUseCaseFactory();

    public PromotionItemsUseCaseFactory() {
        // Arity 2 matches the scope and parameters holder that Function2 passes.
        super(2);
    }

    @Override
    public final PromotionItemsUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a new use case; Koin throws if no unqualified PromotionRepository is
        // bound.
        return new PromotionItemsUseCase((PromotionRepository) factory.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class), (Qualifier) null, (Function0) null));
    }
}
