/*
 * Koin definition function that returns a new RideService wrapped around the RideRepository
 * resolved from the calling scope.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class RideServiceFactory extends Lambda<RideService> implements Function2<Scope, ParametersHolder, RideService> {
  public static final RideServiceFactory INSTANCE = new RideServiceFactory();

  public RideServiceFactory() {
    super(2);
  }

  @Override
  public RideService invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    // Both arguments are null-checked first; the holder is not read.
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup has no qualifier and no parameters and throws if RideRepository cannot be
    // resolved.
    return new RideService(
      (RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
