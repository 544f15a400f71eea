/*
 * Builds a BannersRemoteDataSource over the BannersApi resolved from the Koin Scope. The untyped
 * invoke casts its arguments and hands them to the typed invoke, which checks for nulls and does
 * the lookup.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.remote.BannersRemoteDataSource;
import app.remote.api.BannersApi;

public final class SingleServiceDefinition extends Lambda implements Function2 {
    public static final SingleServiceDefinition INSTANCE = new SingleServiceDefinition();

    public SingleServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final BannersRemoteDataSource invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the BannersApi comes from the scope; the ParametersHolder is checked but otherwise
        // unused.
        return new BannersRemoteDataSource((BannersApi) single.get(Reflection.getOrCreateKotlinClass(BannersApi.class), null, null));
    }
}
