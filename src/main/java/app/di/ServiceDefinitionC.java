package app.di;

import app.data.remote.EventsDataSource;
import app.remote.api.EventsApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds EventsDataSource over the EventsApi bound in the container.
 */
public final class ServiceDefinitionC extends Lambda<EventsDataSource> implements Function2<Scope, ParametersHolder, EventsDataSource> {
  public static final ServiceDefinitionC INSTANCE = new ServiceDefinitionC();

  public ServiceDefinitionC() {
    super(2);
  }

  @Override
  public EventsDataSource invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolution fails if no unqualified EventsApi definition exists; the parameters holder is
    // never read.
    return new EventsDataSource((EventsApi) single.get(Reflection.getOrCreateKotlinClass(EventsApi.class), null, null));
  }
}
