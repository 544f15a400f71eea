/*
 * Logs the ride id and location at debug level through Timber, then forwards both to the ride
 * repository. Its suspending RideModel result is returned unchanged.
 */
package app.mapping;

import by.solrivo.domain.models.LocationModel;
import by.solrivo.domain.models.RideModel;

import app.gateway.RideRepository;

import kotlin.coroutines.Continuation;

public final class LocationUpdater {
    public final RideRepository rideGateway;

    public LocationUpdater(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }

    public final Object updateLocation(int rideId, LocationModel location, Continuation<? super RideModel> continuation) {
        timber.log.Timber.d("Location Updated: RideId: " + rideId + " Location: " + location);
        return this.rideGateway.updateRideLocation(rideId, location, continuation);
    }
}
