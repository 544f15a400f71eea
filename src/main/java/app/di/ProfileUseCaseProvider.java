/*
 * Produces a LoadProfileUseCaseImpl backed by the RideRepository from the scope; the call
 * parameters are checked for null and then ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.LoadProfileUseCaseImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Extends the raw Lambda type, while Function2 fixes the return type of invoke as
 * LoadProfileUseCaseImpl.
 */
public final class ProfileUseCaseProvider extends Lambda implements Function2<Scope, ParametersHolder, LoadProfileUseCaseImpl> {
  public static final ProfileUseCaseProvider INSTANCE = new ProfileUseCaseProvider();

  public ProfileUseCaseProvider() {
    super(2);
  }

  @Override
  public LoadProfileUseCaseImpl invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // A lookup by type only, with no qualifier and no parameters.
    return new LoadProfileUseCaseImpl((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
  }
}
