/*
 * Holds one RideRepository in a final field set once by its constructor.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RideGatewayHolder {
    public final RideRepository rideGateway;

    public RideGatewayHolder(RideRepository rideGateway) {
        this.rideGateway = rideGateway;
    }
}
