package app.di;

import app.data.remote.RidesDataSource;
import app.remote.api.RidesApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import realtime.SocketRepository;

/**
 * Builds RidesDataSource over the RidesApi and SocketRepository bound in the container.
 */
public final class ApiClientDefinition extends Lambda<RidesDataSource> implements Function2<Scope, ParametersHolder, RidesDataSource> {
  public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

  public ApiClientDefinition() {
    super(2);
  }

  @Override
  public RidesDataSource invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolution fails if no unqualified RidesApi or SocketRepository definition exists; the parameters holder is
    // never read.
    return new RidesDataSource((RidesApi) single.get(Reflection.getOrCreateKotlinClass(RidesApi.class), null, null),
        (SocketRepository) single.get(Reflection.getOrCreateKotlinClass(SocketRepository.class), null, null));
  }
}
