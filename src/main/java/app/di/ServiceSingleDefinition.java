/*
 * Creates a PromotionsDataSource around the PromotionsApi resolved from the Koin scope; the
 * parameter holder is null-checked and otherwise unused.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.remote.PromotionsDataSource;
import app.remote.api.PromotionsApi;

public final class ServiceSingleDefinition extends Lambda implements Function2 {
    public static final ServiceSingleDefinition INSTANCE = new ServiceSingleDefinition();

    public ServiceSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // A null scope or holder throws here, before the API is requested.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified PromotionsApi definition is requested without parameters; without one,
        // get throws.
        return new PromotionsDataSource((PromotionsApi) single.get(Reflection.getOrCreateKotlinClass(PromotionsApi.class), null, null));
    }
}
