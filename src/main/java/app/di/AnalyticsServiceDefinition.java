/*
 * Koin definition function that wraps the DetailApi resolved from the scope in a new
 * UserBalanceDataSource.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import app.data.remote.UserBalanceDataSource;
import app.remote.api.DetailApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class AnalyticsServiceDefinition extends Lambda<UserBalanceDataSource> implements Function2<Scope, ParametersHolder, UserBalanceDataSource> {
    /**
     * One shared instance serves every call, since invoke reads no field.
     */
    public static final AnalyticsServiceDefinition INSTANCE = new AnalyticsServiceDefinition();

    @Override
    public UserBalanceDataSource invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup has no qualifier and no parameters, so only the default DetailApi definition
        // matches. If there is none, Koin throws and no data source is built.
        return new UserBalanceDataSource((DetailApi) $this$single.get(Reflection.getOrCreateKotlinClass(DetailApi.class), null, null));
    }

    public AnalyticsServiceDefinition() {
        // super(2) sets the lambda arity to two, one for each invoke argument.
        super(2);
    }
}
