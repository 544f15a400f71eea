/*
 * Creates a PaymentMethodsStore from the PaymentMethodRepository held in the Koin Scope. The
 * untyped invoke casts and forwards to the typed invoke, which validates both arguments, fetches
 * the repository and constructs the store.
 */
package app.di;

import app.mapping.PaymentMethodsStore;
import app.gateway.PaymentMethodRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionF extends Lambda implements Function2 {
    public static final FactoryDefinitionF INSTANCE = new FactoryDefinitionF();

    public FactoryDefinitionF() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PaymentMethodsStore invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Any failure while resolving the repository propagates out of this method unchanged;
        // nothing here catches it or supplies a fallback.
        return new PaymentMethodsStore((PaymentMethodRepository) factory.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), (Qualifier) null, (Function0) null));
    }
}
