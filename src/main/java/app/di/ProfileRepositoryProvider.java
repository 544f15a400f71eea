/*
 * Wraps the scope's VehicleRepository in a VehicleSource. invoke checks its two arguments for
 * null, looks up the repository by type alone and calls the constructor; VehicleModelFetcher and
 * GetVehiclesUseCase are built from the same repository type elsewhere in this package.
 */
package app.di;

import app.mapping.VehicleSource;
import app.gateway.VehicleRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ProfileRepositoryProvider extends Lambda<VehicleSource> implements Function2<Scope, ParametersHolder, VehicleSource> {
  public static final ProfileRepositoryProvider INSTANCE = new ProfileRepositoryProvider();

  public ProfileRepositoryProvider() {
    super(2);
  }

  @Override
  public VehicleSource invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // If no VehicleRepository is declared, Koin throws and no VehicleSource is made.
    return new VehicleSource((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
  }
}
