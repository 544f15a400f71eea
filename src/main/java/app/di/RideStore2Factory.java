package app.di;

import app.gateway.RideRepository;
import app.mapping.RideStore2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Builds RideStore2 around the RideRepository it looks up.
 */
public final class RideStore2Factory extends Lambda<RideStore2> implements Function2<Scope, ParametersHolder, RideStore2> {
  public static final RideStore2Factory INSTANCE = new RideStore2Factory();

  public RideStore2Factory() {
    super(2);
  }

  @Override
  public RideStore2 invoke(Scope $this$factory, ParametersHolder it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new store. A wrong type fails at the cast.
    return new RideStore2(
      (RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
