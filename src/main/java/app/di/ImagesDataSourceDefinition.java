/*
 * Wraps the ImagesApi resolved from the Koin scope in a new ImagesDataSource. The parameters
 * holder is null-checked and unused.
 */
package app.di;

import app.data.remote.ImagesDataSource;
import app.remote.api.ImagesApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ImagesDataSourceDefinition extends Lambda<ImagesDataSource> implements Function2<Scope, ParametersHolder, ImagesDataSource> {
    public static final ImagesDataSourceDefinition INSTANCE = new ImagesDataSourceDefinition();

    public ImagesDataSourceDefinition() {
        super(2);
    }

    @Override
    public final ImagesDataSource invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ImagesApi must already be resolvable here. This definition only consumes it and does not
        // create it the way the Retrofit-based Api definitions create their interfaces.
        return new ImagesDataSource((ImagesApi) single.get(Reflection.getOrCreateKotlinClass(ImagesApi.class), (Qualifier) null, (Function0) null));
    }
}
