/*
 * Koin definition function that obtains a Retrofit instance and turns it into a DevicesApi
 * implementation with Retrofit.create.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.DevicesApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DevicesApiProvider extends Lambda<DevicesApi> implements Function2<Scope, ParametersHolder, DevicesApi> {
  public static final DevicesApiProvider INSTANCE = new DevicesApiProvider();

  public DevicesApiProvider() {
    super(2);
  }

  @Override
  public DevicesApi invoke(Scope $this$single, ParametersHolder it) {
    // The value returned by ClassInvokeUtils.invokeWithClass for Retrofit.class is cast to
    // Retrofit, which throws ClassCastException for any other class.
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass($this$single, "$this$single", it, "it", Retrofit.class, null, null);
    // The holder's value is read but not used here.
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create builds a proxy from the DevicesApi interface and throws
    // IllegalArgumentException if it is given a class that is not an interface; a null retrofit
    // has already failed the check above.
    return (DevicesApi) retrofit.create(DevicesApi.class);
  }
}
