/*
 * Holds a vehicle repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.VehicleRepository;

public final class VehicleProvider {
    public final VehicleRepository vehicleGateway;

    public VehicleProvider(VehicleRepository vehicleGateway) {
        this.vehicleGateway = vehicleGateway;
    }
}
