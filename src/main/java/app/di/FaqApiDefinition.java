/*
 * Resolves Retrofit from the Koin scope and returns Retrofit's generated implementation of FaqApi,
 * following the same steps as AreasApiDefinition and SettingsApiDefinition. The parameters holder
 * is ignored after its null check.
 */
package app.di;

import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.FaqApi;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class FaqApiDefinition extends Lambda<FaqApi> implements Function2<Scope, ParametersHolder, FaqApi> {
    public static final FaqApiDefinition INSTANCE = new FaqApiDefinition();

    public FaqApiDefinition() {
        super(2);
    }

    @Override
    public final FaqApi invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws when no unqualified Retrofit binding is visible, so the network setup must
        // live in the same Koin graph.
        Retrofit retrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), (Qualifier) null, (Function0) null);
        // Static read; makes sure the holder class is initialized
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit checks the FaqApi declaration here and throws if it is not a valid service
        // interface.
        return (FaqApi) retrofit.create(FaqApi.class);
    }
}
