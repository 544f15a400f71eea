package app.di;

import gateway.FaqsGateway;
import app.datasource.FaqApi;

/**
 * Builds a FaqsGateway over a FaqApi resolved from the Scope.
 */
public final class SingleUseCaseDefinition extends nh.Lambda implements mh.Function2 {
    public static final SingleUseCaseDefinition INSTANCE = new SingleUseCaseDefinition();

    public SingleUseCaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final FaqsGateway invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is null-checked but never read.
        return new FaqsGateway((FaqApi) single.get(nh.Reflection.getOrCreateKotlinClass(FaqApi.class), null, null));
    }
}
