/*
 * Confirm action for finishing a ride from a pause. When invoked, it launches a
 * PerformFinishingRideAction coroutine in the scope CommonUtils returns for the map view model,
 * then returns Unit without waiting.
 */
package app.ride;

import by.solrivo.domain.models.RideModel;

import app.ui.dialog.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import map.MapViewModel;
import map.PerformFinishingRideAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // The ride was captured when the confirm dialog was built. A ride update arriving before
        // the user confirms does not change which ride is finished.
        BuildersKt.launch(CommonUtils.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PerformFinishingRideAction(mapViewModel, mapViewModel, it).execute(continuation));
        return Unit.INSTANCE;
    }
}
