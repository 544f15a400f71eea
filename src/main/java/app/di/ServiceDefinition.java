package app.di;

import app.data.remote.FaqDataSource;
import app.remote.api.FaqApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds FaqDataSource over the FaqApi bound in the container.
 */
public final class ServiceDefinition extends Lambda<FaqDataSource> implements Function2<Scope, ParametersHolder, FaqDataSource> {
  public static final ServiceDefinition INSTANCE = new ServiceDefinition();

  public ServiceDefinition() {
    super(2);
  }

  @Override
  public FaqDataSource invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolution fails if no unqualified FaqApi definition exists; the parameters holder is
    // never read.
    return new FaqDataSource((FaqApi) single.get(Reflection.getOrCreateKotlinClass(FaqApi.class), null, null));
  }
}
