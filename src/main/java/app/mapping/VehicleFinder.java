/*
 * Holds a vehicle repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.VehicleRepository;

public final class VehicleFinder {
    public final VehicleRepository vehicleGateway;

    public VehicleFinder(VehicleRepository vehicleGateway) {
        this.vehicleGateway = vehicleGateway;
    }
}
