package app.di;

import app.gateway.RideRepository;
import app.mapping.RideRepository2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Builds RideRepository2 around the RideRepository it looks up.
 */
public final class RideRepository2Factory extends Lambda<RideRepository2> implements Function2<Scope, ParametersHolder, RideRepository2> {
  public static final RideRepository2Factory INSTANCE = new RideRepository2Factory();

  public RideRepository2Factory() {
    super(2);
  }

  @Override
  public RideRepository2 invoke(Scope $this$factory, ParametersHolder it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new instance. A mismatched lookup type fails at the cast.
    return new RideRepository2(
      (RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
