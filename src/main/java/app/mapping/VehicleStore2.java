package app.mapping;

import app.gateway.VehicleRepository;

/**
 * Exposes the VehicleRepository given at construction as a public final field.
 */
public final class VehicleStore2 {
    public final VehicleRepository vehiclesGateway;

    public VehicleStore2(VehicleRepository vehiclesGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehiclesGateway, "vehiclesGateway");
        this.vehiclesGateway = vehiclesGateway;
    }
}
