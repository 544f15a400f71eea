/*
 * Creates a PaymentMethodsGatewayHolder from the PaymentMethodRepository that the Koin Scope
 * resolves. The untyped invoke casts its two arguments and forwards them to the typed invoke,
 * which null-checks both, looks up the repository and passes it to the constructor.
 */
package app.di;

import app.mapping.PaymentMethodsGatewayHolder;
import app.gateway.PaymentMethodRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ApiFactoryDefinition extends Lambda implements Function2 {
    public static final ApiFactoryDefinition INSTANCE = new ApiFactoryDefinition();

    public ApiFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PaymentMethodsGatewayHolder invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters ask for the plain PaymentMethodRepository
        // definition; if none is registered the lookup throws before the holder is built.
        return new PaymentMethodsGatewayHolder((PaymentMethodRepository) factory.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), (Qualifier) null, (Function0) null));
    }
}
