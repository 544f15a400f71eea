/*
 * Assembles a RideViewModel from eight dependencies. Each is resolved from the Koin scope without
 * a qualifier, then passed to the constructor in an order different from the lookup order.
 * Injection-time parameters are ignored after the null check.
 */
package app.di;

import app.mapping.DateUnitFormatter;
import app.mapping.DetailUseCase;
import app.mapping.ProfileProvider;
import app.mapping.RideProvider;
import app.mapping.ContainerBindingBase;
import app.mapping.TurnOnLightUseCase;
import app.mapping.VehicleProvider;
import app.mapping.VehicleRepository;
import app.ride.RideViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RideScreenViewModelDefinition extends Lambda<RideViewModel> implements Function2<Scope, ParametersHolder, RideViewModel> {
    public static final RideScreenViewModelDefinition INSTANCE = new RideScreenViewModelDefinition();

    public RideScreenViewModelDefinition() {
        super(2);
    }

    @Override
    public final RideViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run top to bottom. The first missing binding makes Koin throw, so later
        // dependencies are never resolved and no view model is built.
        DetailUseCase detailUseCase = (DetailUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(DetailUseCase.class), (Qualifier) null, (Function0) null);
        ContainerBindingBase containerBindingBase = (ContainerBindingBase) viewModel.get(Reflection.getOrCreateKotlinClass(ContainerBindingBase.class), (Qualifier) null, (Function0) null);
        RideProvider rideProvider = (RideProvider) viewModel.get(Reflection.getOrCreateKotlinClass(RideProvider.class), (Qualifier) null, (Function0) null);
        DateUnitFormatter dateUnitFormatter = (DateUnitFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), (Qualifier) null, (Function0) null);
        ProfileProvider profileProvider = (ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), (Qualifier) null, (Function0) null);
        TurnOnLightUseCase turnOnLightUseCase = (TurnOnLightUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(TurnOnLightUseCase.class), (Qualifier) null, (Function0) null);
        VehicleProvider vehicleProvider = (VehicleProvider) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleProvider.class), (Qualifier) null, (Function0) null);
        // VehicleRepository here is the app.mapping type, not the app.gateway VehicleRepository
        // that VehicleHolderDefinition and VehicleStoreDefinition consume.
        VehicleRepository vehicleRepository = (VehicleRepository) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null);
        // Arguments are positional: turnOnLightUseCase comes first although it was resolved sixth,
        // and vehicleRepository comes before vehicleProvider. Reordering the lookups above does
        // not change what is passed in each position here.
        return new RideViewModel(turnOnLightUseCase, detailUseCase, rideProvider, containerBindingBase, dateUnitFormatter, profileProvider, vehicleRepository, vehicleProvider);
    }
}
