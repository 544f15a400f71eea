package app.di;

import app.gateway.RideRepository;
import app.mapping.RideRepository2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds RideRepository2 around the RideRepository it looks up.
 */
public final class RideRepository2Factory extends Lambda implements Function2<kl.a_2, il.a_2, RideRepository2> {
  public static final RideRepository2Factory INSTANCE = new RideRepository2Factory();

  public RideRepository2Factory() {
    super(2);
  }

  @Override
  public RideRepository2 invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new instance. A mismatched lookup type fails at the cast.
    return new RideRepository2(
      (RideRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
  }
}
