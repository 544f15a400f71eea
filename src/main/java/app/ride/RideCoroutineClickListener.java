/*
 * Click listener with two actions chosen by kind. One pauses a ride by launching a PauseRideAction
 * coroutine for the map view model. The other sends the ride with the view model's rideEvent
 * through SubscriptionMapper.send.
 */
package app.ride;

import android.view.View;

import by.solrivo.domain.models.RideModel;

import app.ui.dialog.CommonUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.dialog.SubscriptionMapper;
import map.MapViewModel;
import map.PauseRideAction;

public final class RideCoroutineClickListener implements View.OnClickListener {
    public final RideModel ride;

    /**
     * 0 pauses the ride, and any other value sends a ride event. RideStateObserver binds 0 to
     * pauseButton and 1 to rideEventButton.
     */
    public final int kind;

    public final RideFragment fragment;

    public RideCoroutineClickListener(RideFragment fragment, RideModel ride, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.ride = ride;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RideFragment this_p = this.fragment;
                RideModel ride = this.ride;
                int i = RideFragment.INITIAL_INDEX;

                MapViewModel mapViewModel = this_p.getRideViewModel();
                int id = ride.getId();
                // The coroutine starts in the scope CommonUtils returns for the view model, with
                // an empty context and default start. The click returns at once without waiting.
                // The id is read before launch, so the action uses the id of the ride captured at
                // bind time.
                BuildersKt.launch(CommonUtils.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PauseRideAction(mapViewModel, id).execute(continuation));
                return;
            }
            default: {
                RideFragment this_p = this.fragment;
                RideModel ride = this.ride;
                int i = RideFragment.INITIAL_INDEX;

                MapViewModel mapViewModel = this_p.getRideViewModel();
                SubscriptionMapper.send(mapViewModel.rideEvent, ride);
                return;
            }
        }
    }
}
