/*
 * Holds a ride repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class RideListUseCase {
    public final RideRepository ridesGateway;

    public RideListUseCase(RideRepository ridesGateway) {
        this.ridesGateway = ridesGateway;
    }
}
