/*
 * Creates a PaymentMethodsService from the gateway PaymentMethodRepository held in the Koin scope,
 * mirroring the observer and repository definitions for the same dependency. Parameters passed at
 * injection time are not read.
 */
package app.di;

import app.gateway.PaymentMethodRepository;
import app.mapping.PaymentMethodsService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentMethodsServiceDefinition extends Lambda<PaymentMethodsService> implements Function2<Scope, ParametersHolder, PaymentMethodsService> {
    public static final PaymentMethodsServiceDefinition INSTANCE = new PaymentMethodsServiceDefinition();

    public PaymentMethodsServiceDefinition() {
        super(2);
    }

    @Override
    public final PaymentMethodsService invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup comes first, so a missing PaymentMethodRepository binding makes Koin throw
        // before any service object exists.
        return new PaymentMethodsService((PaymentMethodRepository) factory.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), (Qualifier) null, (Function0) null));
    }
}
