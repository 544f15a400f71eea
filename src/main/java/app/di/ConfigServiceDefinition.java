/*
 * Koin definition function that builds a PaymentMethodsDataSource over the CatalogApi resolved
 * from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import app.data.remote.PaymentMethodsDataSource;
import app.remote.api.CatalogApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ConfigServiceDefinition extends Lambda<PaymentMethodsDataSource> implements Function2<Scope, ParametersHolder, PaymentMethodsDataSource> {
    public static final ConfigServiceDefinition INSTANCE = new ConfigServiceDefinition();

    @Override
    public PaymentMethodsDataSource invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A default-qualifier lookup with no parameters. Whatever CatalogApi Koin returns is
        // passed straight to the constructor, and a missing definition throws first.
        return new PaymentMethodsDataSource((CatalogApi) $this$single.get(Reflection.getOrCreateKotlinClass(CatalogApi.class), null, null));
    }

    public ConfigServiceDefinition() {
        // super(2) sets the lambda arity to two.
        super(2);
    }
}
