package app.di;

import app.network.LastRequestHolder;
import app.remote.api.PenaltiesApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.net.call.Retrofit;

/**
 * Supplies PenaltiesApi from the Retrofit instance obtained for this definition.
 */
public final class PenaltiesApiProvider extends Lambda implements Function2<kl.a_2, il.a_2, PenaltiesApi> {
  public static final PenaltiesApiProvider INSTANCE = new PenaltiesApiProvider();

  public PenaltiesApiProvider() {
    // Arity 2 matches Function2: receiver plus argument.
    super(2);
  }

  @Override
  public PenaltiesApi invoke(kl.a_2 $this$single, il.a_2 it) {
    Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass($this$single, "$this$single", it, "it", Retrofit.class, null, null);
    // The holder's value is read but not used here.
    Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
    // Throws if the lookup yielded null, so create is never called on null.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    return (PenaltiesApi) retrofit.create(PenaltiesApi.class);
  }
}
