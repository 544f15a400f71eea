/*
 * Produces app.mapping.PaymentMethodsRepository by wrapping the app.gateway
 * PaymentMethodRepository resolved from the Koin scope; the two names differ only by the plural s.
 * The parameters holder is null-checked and never read.
 */
package app.di;

import app.gateway.PaymentMethodRepository;
import app.mapping.PaymentMethodsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentMethodsRepositoryDefinition extends Lambda<PaymentMethodsRepository> implements Function2<Scope, ParametersHolder, PaymentMethodsRepository> {
    public static final PaymentMethodsRepositoryDefinition INSTANCE = new PaymentMethodsRepositoryDefinition();

    public PaymentMethodsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final PaymentMethodsRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every call resolves the gateway repository and constructs a new wrapper. The lookup
        // throws if no unqualified binding exists.
        return new PaymentMethodsRepository((PaymentMethodRepository) factory.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), (Qualifier) null, (Function0) null));
    }
}
