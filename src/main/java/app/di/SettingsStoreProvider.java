/*
 * Produces a SetRideRatingUseCase over the RideRepository in the Koin scope. invoke checks its
 * arguments for null, resolves the repository by type, and passes it to the constructor.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.SetRideRatingUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SettingsStoreProvider extends Lambda<SetRideRatingUseCase> implements Function2<Scope, ParametersHolder, SetRideRatingUseCase> {
  public static final SettingsStoreProvider INSTANCE = new SettingsStoreProvider();

  public SettingsStoreProvider() {
    super(2);
  }

  @Override
  public SetRideRatingUseCase invoke(Scope factory, ParametersHolder it) {
    // Either null argument throws here, before the scope is used.
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolves the unqualified RideRepository, the same type used for RideAccessor, DetailUseCase
    // and LoadProfileUseCaseImpl.
    return new SetRideRatingUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
