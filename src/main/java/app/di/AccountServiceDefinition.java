/*
 * Koin definition function that builds a VehiclesDataSource from the BikeApi and the
 * SocketRepository found in the calling scope. The ParametersHolder is checked for null but no
 * value is read from it.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import app.data.remote.VehiclesDataSource;
import app.remote.api.BikeApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import realtime.SocketRepository;

public final class AccountServiceDefinition extends Lambda<VehiclesDataSource> implements Function2<Scope, ParametersHolder, VehiclesDataSource> {
    public static final AccountServiceDefinition INSTANCE = new AccountServiceDefinition();

    @Override
    public VehiclesDataSource invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Java evaluates arguments left to right, so BikeApi is resolved before SocketRepository.
        // Neither lookup has a qualifier or parameters, and Koin throws if either type has no
        // definition.
        return new VehiclesDataSource((BikeApi) $this$single.get(Reflection.getOrCreateKotlinClass(BikeApi.class), null, null), (SocketRepository) $this$single.get(Reflection.getOrCreateKotlinClass(SocketRepository.class), null, null));
    }

    public AccountServiceDefinition() {
        // An arity of two matches the scope and holder that Function2 passes in.
        super(2);
    }
}
