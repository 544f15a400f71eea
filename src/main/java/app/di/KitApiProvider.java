/*
 * Koin definition function that produces a KitApi implementation from the Retrofit instance it
 * obtains.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.KitApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KitApiProvider extends Lambda<KitApi> implements Function2<Scope, ParametersHolder, KitApi> {
  public static final KitApiProvider INSTANCE = new KitApiProvider();

  public KitApiProvider() {
    super(2);
  }

  @Override
  public KitApi invoke(Scope $this$single, ParametersHolder it) {
    // The obtained value is cast to Retrofit; an object of another class throws
    // ClassCastException.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass($this$single, "$this$single", it, "it", Retrofit.class, null, null);
    // The holder's value is read but not used here.
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    // A null Retrofit fails at this check, naming retrofit, before create runs.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create returns a proxy that implements the KitApi interface.
    return (KitApi) retrofit.create(KitApi.class);
  }
}
