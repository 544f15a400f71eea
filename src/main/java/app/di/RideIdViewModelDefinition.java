/*
 * Builds a RideRatingViewModel from a RideModel taken from the injection-time parameters rather
 * than from the Koin scope, as RideViewModelDefinition and RidesViewModelDefinition also do.
 */
package app.di;

import app.params.DestructuringHelper;
import app.ride.rating.RideRatingViewModel;
import by.solrivo.domain.models.RideModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ride.VehicleObserver;

public final class RideIdViewModelDefinition extends Lambda<RideRatingViewModel> implements Function2<Scope, ParametersHolder, RideRatingViewModel> {
    public static final RideIdViewModelDefinition INSTANCE = new RideIdViewModelDefinition();

    public RideIdViewModelDefinition() {
        super(2);
    }

    /**
     * invoke does no null checks of its own. The scope and holder go to
     * DestructuringHelper.firstComponent with the same names the other definitions pass to
     * Intrinsics, and no dependency is resolved from the scope.
     */
    @Override
    public final RideRatingViewModel invoke(Scope viewModel, ParametersHolder $dstr$ride) {
        // Whatever DestructuringHelper.firstComponent returns must be a RideModel, or the cast throws
        // ClassCastException.
        return new RideRatingViewModel((RideModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", $dstr$ride, "$dstr$ride"));
    }
}
