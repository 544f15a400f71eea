package app.di;

import app.gateway.RideRepository;
import app.mapping.RideService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds RideService around the RideRepository it looks up.
 */
public final class RideServiceFactory extends Lambda implements Function2<kl.a_2, il.a_2, RideService> {
  public static final RideServiceFactory INSTANCE = new RideServiceFactory();

  public RideServiceFactory() {
    super(2);
  }

  @Override
  public RideService invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Null parameters throw here, before the lookup runs.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new service. A wrong type fails at the cast.
    return new RideService(
      (RideRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
  }
}
