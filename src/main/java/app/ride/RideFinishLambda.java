package app.ride;

import by.solrivo.domain.models.RideModel;

import app.failure.CoroutineLauncher;
import app.ui.dialog.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import map.MapViewModel;
import map.PerformFinishingRideAction;

/**
 * Runs when the finish-from-pause dialog is confirmed. It launches PerformFinishingRideAction for
 * the captured ride in the map view model's scope and returns Unit.
 */
public final class RideFinishLambda extends Lambda implements Function0 {
    public final RideFragment fragment;
    public final RideModel ride;

    public RideFinishLambda(RideFragment fragment, RideModel ride) {
        super(0);
        this.fragment = fragment;
        this.ride = ride;
    }

    public Object invoke() {
        RideFragment this_p = this.fragment;
        int i = RideFragment.INITIAL_INDEX;

        MapViewModel mapViewModel = this_p.getRideViewModel();
        RideModel it = this.ride;
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(mapViewModel), null, 0, new PerformFinishingRideAction(mapViewModel, null, mapViewModel, it), 3, null);
        return Unit.INSTANCE;
    }
}
