package app.di;

import app.datasource.EventApi;
import app.datasource.ProfileStorage;
import gateway.EventsGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds EventsGateway from EventApi and ProfileStorage, in constructor order.
 */
public final class EventsGatewayFactory extends Lambda implements Function2<kl.a_2, il.a_2, EventsGateway> {
  public static final EventsGatewayFactory INSTANCE = new EventsGatewayFactory();

  public EventsGatewayFactory() {
    super(2);
  }

  @Override
  public EventsGateway invoke(kl.a_2 $this$single, il.a_2 it) {
    // Null parameters throw before either lookup runs.
    Intrinsics.checkNotNullParameter($this$single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new gateway. A wrong type at either lookup fails at its cast.
    return new EventsGateway(
      (EventApi) $this$single.b(Reflection.getOrCreateKotlinClass(EventApi.class), null, null),
      (ProfileStorage) $this$single.b(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
  }
}
