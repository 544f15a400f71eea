/*
 * Holds a vehicle repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.VehicleRepository;

public final class VehicleSource {
    public final VehicleRepository vehiclesGateway;

    public VehicleSource(VehicleRepository vehiclesGateway) {
        this.vehiclesGateway = vehiclesGateway;
    }
}
