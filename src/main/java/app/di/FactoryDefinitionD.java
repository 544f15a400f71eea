package app.di;

import app.mapping.SmsUseCase;
import app.datasource.PreferenceSource;

/**
 * Builds an SmsUseCase over a PreferenceSource resolved from the Scope.
 */
public final class FactoryDefinitionD extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionD INSTANCE = new FactoryDefinitionD();

    public FactoryDefinitionD() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final SmsUseCase invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new use case. The parameters holder is ignored.
        return new SmsUseCase((PreferenceSource) factory.get(nh.Reflection.getOrCreateKotlinClass(PreferenceSource.class), null, null));
    }
}
