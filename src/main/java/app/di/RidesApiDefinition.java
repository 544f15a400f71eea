package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.RidesApi;
import app.ui.dialog.ClassInvokeUtils;

/**
 * Produces the RidesApi from the Retrofit instance resolved through ClassInvokeUtils.
 */
public final class RidesApiDefinition extends Lambda implements Function2 {
    public static final RidesApiDefinition INSTANCE = new RidesApiDefinition();

    public RidesApiDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        // Resolution and parameter unpacking happen in one helper call. The result must be an
        // Retrofit, or this cast throws a ClassCastException.
        Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass((Scope) moduleScope, "$this$single", (ParametersHolder) parametersHolder, "it", Retrofit.class, null, null);
        // Reads LastRequestHolder.lastRequest; the value is not used.
        Pair<String, Long> pair = LastRequestHolder.lastRequest;
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (RidesApi) retrofit.create(RidesApi.class);
    }
}
