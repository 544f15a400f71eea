/*
 * Builds a RideDetailsViewModel from three inputs: a RideModel carried in the injection-time
 * parameters and two services resolved from the Koin scope. Like RideIdViewModelDefinition, invoke
 * makes no null checks of its own.
 */
package app.di;

import app.mapping.RideRepository;
import app.mapping.SetRideRatingUseCase;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.RideModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import ui.finishride.RideDetailsViewModel;
import app.ride.VehicleObserver;

public final class RideViewModelDefinition extends Lambda<RideDetailsViewModel> implements Function2<Scope, ParametersHolder, RideDetailsViewModel> {
    public static final RideViewModelDefinition INSTANCE = new RideViewModelDefinition();

    public RideViewModelDefinition() {
        super(2);
    }

    /**
     * Java evaluates arguments left to right, so the RideModel is extracted first and the scope
     * lookups happen only if that succeeds. RideRepository here is the app.mapping type, not the
     * gateway RideRepository used by RideStoreDefinition and RideListUseCaseDefinition.
     */
    @Override
    public final RideDetailsViewModel invoke(Scope viewModel, ParametersHolder $dstr$ride) {
        // The value DestructuringHelper.firstComponent returns for the parameters holder must be a
        // RideModel. Any other type fails the cast with ClassCastException.
        return new RideDetailsViewModel((RideModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", $dstr$ride, "$dstr$ride"), (RideRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null), (SetRideRatingUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(SetRideRatingUseCase.class), (Qualifier) null, (Function0) null));
    }
}
