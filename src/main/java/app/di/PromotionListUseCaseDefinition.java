/*
 * Resolves the unqualified PromotionRepository from the Koin scope and wraps it in a new
 * PromotionListUseCase. Only the scope supplies data; the parameters holder is null-checked and
 * otherwise ignored.
 */
package app.di;

import app.gateway.PromotionRepository;
import app.mapping.PromotionListUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a PromotionListUseCase from the PromotionRepository in the scope.
 */
public final class PromotionListUseCaseDefinition extends Lambda<PromotionListUseCase> implements Function2<Scope, ParametersHolder, PromotionListUseCase> {
    /**
     * Holds no state, so this single instance can be registered and reused.
     */
    public static final PromotionListUseCaseDefinition INSTANCE = new PromotionListUseCaseDefinition();

    public PromotionListUseCaseDefinition() {
        super(2);
    }

    @Override
    public final PromotionListUseCase invoke(Scope factory, ParametersHolder it) {
        // Both checks throw before any lookup when a null argument is passed.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The null qualifier and null parameters ask for the default binding; if that binding is
        // missing, Koin throws before the constructor runs.
        return new PromotionListUseCase((PromotionRepository) factory.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class), (Qualifier) null, (Function0) null));
    }
}
