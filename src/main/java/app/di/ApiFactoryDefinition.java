package app.di;

import app.mapping.PaymentMethodsGatewayHolder;
import app.gateway.PaymentMethodRepository;

/**
 * Builds a PaymentMethodsGatewayHolder around a PaymentMethodRepository taken from the Scope.
 */
public final class ApiFactoryDefinition extends nh.Lambda implements mh.Function2 {
    public static final ApiFactoryDefinition INSTANCE = new ApiFactoryDefinition();

    public ApiFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PaymentMethodsGatewayHolder invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new holder. The parameters holder is ignored.
        return new PaymentMethodsGatewayHolder((PaymentMethodRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, null));
    }
}
