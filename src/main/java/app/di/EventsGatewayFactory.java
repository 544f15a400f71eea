/*
 * Koin definition function that assembles an EventsGateway from an EventApi and a ProfileStorage
 * taken from the calling scope; the shared INSTANCE keeps no state between calls.
 */
package app.di;

import app.datasource.EventApi;
import app.datasource.ProfileStorage;
import gateway.EventsGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class EventsGatewayFactory extends Lambda<EventsGateway> implements Function2<Scope, ParametersHolder, EventsGateway> {
  public static final EventsGatewayFactory INSTANCE = new EventsGatewayFactory();

  public EventsGatewayFactory() {
    super(2);
  }

  @Override
  public EventsGateway invoke(Scope $this$single, ParametersHolder it) {
    // A null receiver or holder throws here, naming the parameter, before either lookup.
    Intrinsics.checkNotNullParameter($this$single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // EventApi is resolved before ProfileStorage and passed in that order; a type with no
    // unqualified definition in reach of the scope makes its lookup throw.
    return new EventsGateway(
      (EventApi) $this$single.get(Reflection.getOrCreateKotlinClass(EventApi.class), (Qualifier) null, (Function0) null),
      (ProfileStorage) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
  }
}
