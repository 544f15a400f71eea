/*
 * Builds a PaymentMethodsGateway from two scope-resolved dependencies, PaymentApi and
 * ProfileStorage, after null-checking the scope and parameter holder.
 */
package app.di;

import app.datasource.PaymentApi;
import app.datasource.ProfileStorage;
import gateway.PaymentMethodsGateway;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapperSingleDefinition extends Lambda implements Function2 {
    public static final MapperSingleDefinition INSTANCE = new MapperSingleDefinition();

    public MapperSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // The label passed with each check names the argument reported if it is null.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates constructor arguments left to right, so PaymentApi is resolved before
        // ProfileStorage; if the first lookup throws, the second never runs.
        return new PaymentMethodsGateway((PaymentApi) single.get(Reflection.getOrCreateKotlinClass(PaymentApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
