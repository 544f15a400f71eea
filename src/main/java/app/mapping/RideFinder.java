/*
 * Holds a ride repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RideFinder {
    public final RideRepository rideGateway;

    public RideFinder(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }
}
