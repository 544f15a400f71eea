/*
 * Creates a CountriesRemoteDataSource around the CountriesApi resolved from the Koin Scope. The
 * generic invoke casts and forwards to the typed invoke, which checks both arguments and fetches
 * the API.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.remote.CountriesRemoteDataSource;
import app.remote.api.CountriesApi;

public final class SingleClientDefinition extends Lambda implements Function2 {
    public static final SingleClientDefinition INSTANCE = new SingleClientDefinition();

    public SingleClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final CountriesRemoteDataSource invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing CountriesApi definition makes this lookup throw, so the data source is never
        // built without its API.
        return new CountriesRemoteDataSource((CountriesApi) single.get(Reflection.getOrCreateKotlinClass(CountriesApi.class), null, null));
    }
}
