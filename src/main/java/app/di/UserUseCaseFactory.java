/*
 * Koin definition function that wraps the ProfileRepository resolved from the calling scope in a
 * new UserUseCase.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class UserUseCaseFactory extends Lambda<UserUseCase> implements Function2<Scope, ParametersHolder, UserUseCase> {
  /**
   * Stateless, so the single INSTANCE serves every resolution.
   */
  public static final UserUseCaseFactory INSTANCE = new UserUseCaseFactory();

  public UserUseCaseFactory() {
    super(2);
  }

  @Override
  public UserUseCase invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The unqualified ProfileRepository definition is used, with no parameters; the lookup throws
    // if the scope has none.
    return new UserUseCase(
      (ProfileRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
  }
}
