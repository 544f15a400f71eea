/*
 * Builds a PaymentMethodObserver over the app.gateway PaymentMethodRepository from the Koin scope.
 * PaymentMethodsRepositoryDefinition and PaymentMethodsServiceDefinition wrap the same repository
 * type, and injection-time parameters are ignored.
 */
package app.di;

import app.gateway.PaymentMethodRepository;
import app.mapping.PaymentMethodObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentMethodObserverDefinition extends Lambda<PaymentMethodObserver> implements Function2<Scope, ParametersHolder, PaymentMethodObserver> {
    public static final PaymentMethodObserverDefinition INSTANCE = new PaymentMethodObserverDefinition();

    public PaymentMethodObserverDefinition() {
        super(2);
    }

    @Override
    public final PaymentMethodObserver invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // This resolves the gateway PaymentMethodRepository (singular), not the app.mapping
        // PaymentMethodsRepository that this package also builds. Without a binding, Koin throws.
        return new PaymentMethodObserver((PaymentMethodRepository) factory.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), (Qualifier) null, (Function0) null));
    }
}
