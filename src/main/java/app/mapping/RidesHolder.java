/*
 * Holds a ride repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RidesHolder {
    public final RideRepository ridesGateway;

    public RidesHolder(RideRepository ridesGateway) {
        this.ridesGateway = ridesGateway;
    }
}
