/*
 * Holds a ride repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RideProvider {
    public final RideRepository rideGateway;

    public RideProvider(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }
}
