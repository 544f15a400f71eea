/*
 * Koin definition function that obtains a Retrofit instance and returns the PenaltiesApi
 * implementation that Retrofit.create generates from it.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.PenaltiesApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PenaltiesApiProvider extends Lambda<PenaltiesApi> implements Function2<Scope, ParametersHolder, PenaltiesApi> {
  public static final PenaltiesApiProvider INSTANCE = new PenaltiesApiProvider();

  public PenaltiesApiProvider() {
    super(2);
  }

  @Override
  public PenaltiesApi invoke(Scope $this$single, ParametersHolder it) {
    // invokeWithClass is given the scope and holder with their names plus Retrofit.class. Its
    // result is cast to Retrofit, which throws ClassCastException for another class.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass($this$single, "$this$single", it, "it", Retrofit.class, null, null);
    // The holder's value is read but not used here.
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    // A null value fails here, naming retrofit, before create is called.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    return (PenaltiesApi) retrofit.create(PenaltiesApi.class);
  }
}
