/*
 * Produces a VehicleModelFetcher on top of VehicleRepository. invoke checks its arguments for
 * null, resolves the repository without a qualifier and passes it to the constructor;
 * VehicleSource and GetVehiclesUseCase are built from the same repository type elsewhere in this
 * package.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleModelFetcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class DetailPresenterProvider extends Lambda<VehicleModelFetcher> implements Function2<Scope, ParametersHolder, VehicleModelFetcher> {
  public static final DetailPresenterProvider INSTANCE = new DetailPresenterProvider();

  public DetailPresenterProvider() {
    super(2);
  }

  @Override
  public VehicleModelFetcher invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The casts applied to null only select the three-argument get overload.
    return new VehicleModelFetcher((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
  }
}
