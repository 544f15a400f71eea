/*
 * Wraps the scope's unqualified PromotionRepository in a new PromotionUseCase each time invoke
 * runs. Nothing is read from the parameters holder beyond its null check.
 */
package app.di;

import app.gateway.PromotionRepository;
import app.mapping.PromotionUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a PromotionUseCase from the PromotionRepository in the scope.
 */
public final class PromotionUseCaseDefinition extends Lambda<PromotionUseCase> implements Function2<Scope, ParametersHolder, PromotionUseCase> {
    /**
     * Single stateless instance; invoke reads no fields.
     */
    public static final PromotionUseCaseDefinition INSTANCE = new PromotionUseCaseDefinition();

    public PromotionUseCaseDefinition() {
        super(2);
    }

    @Override
    public final PromotionUseCase invoke(Scope factory, ParametersHolder it) {
        // Rejects a null scope up front, before get could be called on it.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if the scope has no unqualified PromotionRepository definition.
        return new PromotionUseCase((PromotionRepository) factory.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class), (Qualifier) null, (Function0) null));
    }
}
