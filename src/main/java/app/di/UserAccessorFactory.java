package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserAccessor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds UserAccessor around the ProfileRepository it looks up.
 */
public final class UserAccessorFactory extends Lambda implements Function2<kl.a_2, il.a_2, UserAccessor> {
  public static final UserAccessorFactory INSTANCE = new UserAccessorFactory();

  public UserAccessorFactory() {
    super(2);
  }

  @Override
  public UserAccessor invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Null parameters throw here, before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new accessor. A wrong type fails at the cast.
    return new UserAccessor(
      (ProfileRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
  }
}
