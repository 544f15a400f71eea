/*
 * Koin definition function. Each call does its own RideRepository lookup and returns a fresh use
 * case, so whether the repository is shared depends on how that type is registered.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RetryUnlockUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Builds RetryUnlockUseCase around the RideRepository it looks up.
 */
public final class RetryUnlockUseCaseFactory extends Lambda<RetryUnlockUseCase> implements Function2<Scope, ParametersHolder, RetryUnlockUseCase> {
  public static final RetryUnlockUseCaseFactory INSTANCE = new RetryUnlockUseCaseFactory();

  public RetryUnlockUseCaseFactory() {
    super(2);
  }

  @Override
  public RetryUnlockUseCase invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    // Arguments are null-checked before the lookup; the holder is not used afterwards.
    Intrinsics.checkNotNullParameter(it, "it");
    // No qualifier or parameters are passed, so only an unqualified RideRepository definition
    // matches.
    return new RetryUnlockUseCase(
      (RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
