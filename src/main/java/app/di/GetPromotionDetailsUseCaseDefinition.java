/*
 * Builds a GetPromotionDetailsUseCase for Koin from the PromotionRepository resolved in the scope,
 * after checking both invoke arguments for null.
 */
package app.di;

import app.gateway.PromotionRepository;
import app.mapping.GetPromotionDetailsUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a GetPromotionDetailsUseCase from the PromotionRepository in the scope.
 */
public final class GetPromotionDetailsUseCaseDefinition extends Lambda<GetPromotionDetailsUseCase> implements Function2<Scope, ParametersHolder, GetPromotionDetailsUseCase> {
    /**
     * Single stateless instance used as the definition lambda.
     */
    public static final GetPromotionDetailsUseCaseDefinition INSTANCE = new GetPromotionDetailsUseCaseDefinition();

    public GetPromotionDetailsUseCaseDefinition() {
        // Arity 2, for the scope receiver and the parameter holder.
        super(2);
    }

    @Override
    public final GetPromotionDetailsUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameter holder is not read, so any parameters a caller passes are ignored; a
        // missing PromotionRepository binding throws from get before the use case is constructed.
        return new GetPromotionDetailsUseCase((PromotionRepository) factory.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class), (Qualifier) null, (Function0) null));
    }
}
