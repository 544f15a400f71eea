/*
 * Koin definition function. Each call resolves the repository afresh and returns a new use case,
 * so whether the RideRepository is shared is decided by how that type is registered, not here.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.ForceFinishRideUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Builds ForceFinishRideUseCase around the RideRepository it looks up.
 */
public final class ForceFinishRideUseCaseFactory extends Lambda<ForceFinishRideUseCase> implements Function2<Scope, ParametersHolder, ForceFinishRideUseCase> {
  public static final ForceFinishRideUseCaseFactory INSTANCE = new ForceFinishRideUseCaseFactory();

  public ForceFinishRideUseCaseFactory() {
    // Arity 2 matches the two Function2 inputs, the scope and the parameter holder.
    super(2);
  }

  @Override
  public ForceFinishRideUseCase invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The parameter holder is checked but not read; the lookup passes no qualifier and no
    // parameters.
    return new ForceFinishRideUseCase(
      (RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
