package app.di;

import app.network.LastRequestHolder;
import app.remote.api.BannersApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.net.call.Retrofit;

/**
 * Koin definition returning a BannersApi created by the resolved Retrofit.
 */
public final class ApiServiceDefinition extends Lambda implements Function2<Scope, il.a_2, BannersApi> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public BannersApi invoke(Scope moduleScope, il.a_2 parametersHolder) {
        // The result is cast to app.net.call.Retrofit, and a different type throws
        // ClassCastException.
        Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        // Reading the field makes sure LastRequestHolder is initialized.
        bh.h_2<String, Long> lastRequest = LastRequestHolder.lastRequest;
        // This runs after the holder read, so a null retrofit still leaves LastRequestHolder
        // initialized before the NullPointerException.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (BannersApi) retrofit.create(BannersApi.class);
    }

    public ApiServiceDefinition() {
        super(2);
    }
}
