package app.di;

import app.gateway.BalanceRepository;
import app.mapping.UsersBalanceUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds UsersBalanceUseCase around the BalanceRepository it looks up.
 */
public final class UsersBalanceUseCaseFactory extends Lambda implements Function2<kl.a_2, il.a_2, UsersBalanceUseCase> {
  public static final UsersBalanceUseCaseFactory INSTANCE = new UsersBalanceUseCaseFactory();

  public UsersBalanceUseCaseFactory() {
    super(2);
  }

  @Override
  public UsersBalanceUseCase invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new use case. A wrong type fails at the cast.
    return new UsersBalanceUseCase(
      (BalanceRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(BalanceRepository.class), null, null));
  }
}
