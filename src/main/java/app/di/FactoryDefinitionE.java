package app.di;

import app.mapping.PenaltyUseCase;
import app.gateway.PenaltyRepository;

/**
 * Builds a PenaltyUseCase over a PenaltyRepository resolved from the Scope.
 */
public final class FactoryDefinitionE extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionE INSTANCE = new FactoryDefinitionE();

    public FactoryDefinitionE() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PenaltyUseCase invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new use case. The parameters holder is ignored.
        return new PenaltyUseCase((PenaltyRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(PenaltyRepository.class), null, null));
    }
}
