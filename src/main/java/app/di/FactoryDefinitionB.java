package app.di;

import app.mapping.PaymentGateway;
import app.gateway.PaymentMethodRepository;

/**
 * Builds a PaymentGateway over a PaymentMethodRepository resolved from the Scope.
 */
public final class FactoryDefinitionB extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionB INSTANCE = new FactoryDefinitionB();

    public FactoryDefinitionB() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PaymentGateway invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new gateway. The parameters holder is ignored.
        return new PaymentGateway((PaymentMethodRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, null));
    }
}
