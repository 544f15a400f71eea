/*
 * Koin definition function that returns a new UsersBalanceUseCase built around the
 * BalanceRepository resolved from the calling scope.
 */
package app.di;

import app.gateway.BalanceRepository;
import app.mapping.UsersBalanceUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class UsersBalanceUseCaseFactory extends Lambda<UsersBalanceUseCase> implements Function2<Scope, ParametersHolder, UsersBalanceUseCase> {
  public static final UsersBalanceUseCaseFactory INSTANCE = new UsersBalanceUseCaseFactory();

  public UsersBalanceUseCaseFactory() {
    // Arity 2 matches Function2's two inputs, the scope and the parameter holder.
    super(2);
  }

  @Override
  public UsersBalanceUseCase invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup passes no qualifier and no parameters, so it matches only an unqualified
    // BalanceRepository definition and throws if none exists.
    return new UsersBalanceUseCase(
      (BalanceRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(BalanceRepository.class), (Qualifier) null, (Function0) null));
  }
}
