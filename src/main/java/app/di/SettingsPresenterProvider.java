/*
 * Supplies a GetVehiclesUseCase built on the scope's VehicleRepository. The null checks come
 * first, then a single lookup by type.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.GetVehiclesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SettingsPresenterProvider extends Lambda<GetVehiclesUseCase> implements Function2<Scope, ParametersHolder, GetVehiclesUseCase> {
  public static final SettingsPresenterProvider INSTANCE = new SettingsPresenterProvider();

  public SettingsPresenterProvider() {
    super(2);
  }

  @Override
  public GetVehiclesUseCase invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // If no VehicleRepository definition exists, Koin throws; the parameters holder plays no part
    // in the lookup.
    return new GetVehiclesUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
  }
}
