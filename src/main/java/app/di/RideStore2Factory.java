package app.di;

import app.gateway.RideRepository;
import app.mapping.RideStore2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds RideStore2 around the RideRepository it looks up.
 */
public final class RideStore2Factory extends Lambda implements Function2<kl.a_2, il.a_2, RideStore2> {
  public static final RideStore2Factory INSTANCE = new RideStore2Factory();

  public RideStore2Factory() {
    super(2);
  }

  @Override
  public RideStore2 invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new store. A wrong type fails at the cast.
    return new RideStore2(
      (RideRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
  }
}
