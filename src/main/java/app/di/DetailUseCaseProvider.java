/*
 * Builds a DetailUseCase from the scope's RideRepository. The same repository type is resolved by
 * several other providers in this package, such as the ones for RideAccessor and
 * SetRideRatingUseCase.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.DetailUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class DetailUseCaseProvider extends Lambda<DetailUseCase> implements Function2<Scope, ParametersHolder, DetailUseCase> {
  public static final DetailUseCaseProvider INSTANCE = new DetailUseCaseProvider();

  public DetailUseCaseProvider() {
    super(2);
  }

  @Override
  public DetailUseCase invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // If no RideRepository definition exists, Koin throws here and nothing is built.
    return new DetailUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
