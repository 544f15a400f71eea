package app.di;

import app.data.remote.CountriesRemoteDataSource;
import app.remote.api.CountriesApi;

/**
 * Builds a CountriesRemoteDataSource over a CountriesApi resolved from the Scope.
 */
public final class SingleClientDefinition extends nh.Lambda implements mh.Function2 {
    public static final SingleClientDefinition INSTANCE = new SingleClientDefinition();

    public SingleClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final CountriesRemoteDataSource invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is null-checked but never read.
        return new CountriesRemoteDataSource((CountriesApi) single.get(nh.Reflection.getOrCreateKotlinClass(CountriesApi.class), null, null));
    }
}
