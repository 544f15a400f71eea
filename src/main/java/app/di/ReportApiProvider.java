/*
 * Creates the BikeApi client from the Retrofit in the scope. It follows the same steps as the
 * other API providers in this package: resolve Retrofit, read LastRequestHolder, check for null,
 * then call create.
 */
package app.di;

import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.BikeApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportApiProvider extends Lambda<BikeApi> implements Function2<Scope, ParametersHolder, BikeApi> {
  public static final ReportApiProvider INSTANCE = new ReportApiProvider();

  public ReportApiProvider() {
    super(2);
  }

  @Override
  public BikeApi invoke(Scope single, ParametersHolder it) {
    // The resolved value is cast to Retrofit; a value of the wrong type fails here.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass(single, "$this$single", it, "it", Retrofit.class, null, null);
    // reading the field initialises the holder
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create needs BikeApi to be an interface and returns a generated proxy for it.
    return (BikeApi) retrofit.create(BikeApi.class);
  }
}
