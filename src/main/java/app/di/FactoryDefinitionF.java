package app.di;

import app.mapping.PaymentMethodsStore;
import app.gateway.PaymentMethodRepository;

/**
 * Builds a PaymentMethodsStore over a PaymentMethodRepository resolved from the Scope.
 */
public final class FactoryDefinitionF extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionF INSTANCE = new FactoryDefinitionF();

    public FactoryDefinitionF() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PaymentMethodsStore invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new store. The parameters holder is null-checked but not read.
        return new PaymentMethodsStore((PaymentMethodRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, null));
    }
}
