/*
 * Builds a UsersDataSource around a single dependency, the UserApi resolved from the Koin scope.
 * The parameters holder only passes a null check.
 */
package app.di;

import app.data.remote.UsersDataSource;
import app.remote.api.UserApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ServiceWrapperSingleDefinition extends Lambda<UsersDataSource> implements Function2<Scope, ParametersHolder, UsersDataSource> {
    public static final ServiceWrapperSingleDefinition INSTANCE = new ServiceWrapperSingleDefinition();

    public ServiceWrapperSingleDefinition() {
        super(2);
    }

    @Override
    public final UsersDataSource invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // UserApi must already be bound in the scope. Unlike the Retrofit-based Api definitions,
        // this class does not create it, and a missing binding makes Koin throw.
        return new UsersDataSource((UserApi) single.get(Reflection.getOrCreateKotlinClass(UserApi.class), (Qualifier) null, (Function0) null));
    }
}
