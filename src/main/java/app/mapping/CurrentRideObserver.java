/*
 * Gives callers the ride repository's LiveData of the current ride, returned straight from
 * observeCurrentRide with no mapping here.
 */
package app.mapping;

import androidx.lifecycle.LiveData;

import by.solrivo.domain.models.RideModel;

import app.gateway.RideRepository;

public final class CurrentRideObserver {
    public final RideRepository rideGateway;

    public CurrentRideObserver(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }

    public final LiveData<RideModel> getCurrentRide() {
        return this.rideGateway.observeCurrentRide();
    }
}
