/*
 * Holds a ride repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RideLister {
    public final RideRepository rideGateway;

    public RideLister(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }
}
