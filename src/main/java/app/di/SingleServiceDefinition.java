package app.di;

import app.data.remote.BannersRemoteDataSource;
import app.remote.api.BannersApi;

/**
 * Builds a BannersRemoteDataSource over a BannersApi resolved from the Scope.
 */
public final class SingleServiceDefinition extends nh.Lambda implements mh.Function2 {
    public static final SingleServiceDefinition INSTANCE = new SingleServiceDefinition();

    public SingleServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final BannersRemoteDataSource invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is null-checked but never read.
        return new BannersRemoteDataSource((BannersApi) single.get(nh.Reflection.getOrCreateKotlinClass(BannersApi.class), null, null));
    }
}
