package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds UserUseCase around the ProfileRepository it looks up.
 */
public final class UserUseCaseFactory extends Lambda implements Function2<kl.a_2, il.a_2, UserUseCase> {
  public static final UserUseCaseFactory INSTANCE = new UserUseCaseFactory();

  public UserUseCaseFactory() {
    super(2);
  }

  @Override
  public UserUseCase invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new use case. A wrong type fails at the cast.
    return new UserUseCase(
      (ProfileRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
  }
}
