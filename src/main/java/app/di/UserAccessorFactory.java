/*
 * Koin definition function that returns a new UserAccessor around the ProfileRepository resolved
 * from the calling scope.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserAccessor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class UserAccessorFactory extends Lambda<UserAccessor> implements Function2<Scope, ParametersHolder, UserAccessor> {
  public static final UserAccessorFactory INSTANCE = new UserAccessorFactory();

  public UserAccessorFactory() {
    super(2);
  }

  @Override
  public UserAccessor invoke(Scope $this$factory, ParametersHolder it) {
    // A null scope or holder throws here, before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // No qualifier or parameters are passed, so the unqualified ProfileRepository definition is
    // used; UserUseCaseFactory in this package resolves the same type the same way.
    return new UserAccessor(
      (ProfileRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
  }
}
