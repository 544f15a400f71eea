/*
 * Produces a CatalogApi by having Retrofit generate it. The steps run in a fixed order: get the
 * Retrofit instance from the scope, read LastRequestHolder.lastRequest, check that Retrofit is not
 * null, then call create. The provider keeps no state besides its shared INSTANCE.
 */
package app.di;

import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.CatalogApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AuthApiProvider extends Lambda<CatalogApi> implements Function2<Scope, ParametersHolder, CatalogApi> {
  public static final AuthApiProvider INSTANCE = new AuthApiProvider();

  public AuthApiProvider() {
    super(2);
  }

  @Override
  public CatalogApi invoke(Scope single, ParametersHolder it) {
    // The value is cast to Retrofit, so a value of any other type fails here with
    // ClassCastException.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass(single, "$this$single", it, "it", Retrofit.class, null, null);
    // reading the field initialises the holder
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    // Throws if the resolved Retrofit is null, so create is never reached with a null receiver.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create builds a dynamic proxy, so CatalogApi must be an interface.
    return (CatalogApi) retrofit.create(CatalogApi.class);
  }
}
