/*
 * Turns the scope's Retrofit into a DetailApi. The steps run in a fixed order: resolve Retrofit,
 * read LastRequestHolder.lastRequest, check Retrofit for null, then call create.
 */
package app.di;

import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.DetailApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConfigApiProvider extends Lambda<DetailApi> implements Function2<Scope, ParametersHolder, DetailApi> {
  public static final ConfigApiProvider INSTANCE = new ConfigApiProvider();

  public ConfigApiProvider() {
    super(2);
  }

  @Override
  public DetailApi invoke(Scope single, ParametersHolder it) {
    // The result is cast to Retrofit; a value of a different type fails here with
    // ClassCastException.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass(single, "$this$single", it, "it", Retrofit.class, null, null);
    // reading the field initialises the holder
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // create produces a runtime proxy for DetailApi, so that type must be an interface.
    return (DetailApi) retrofit.create(DetailApi.class);
  }
}
