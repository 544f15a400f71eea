package app.mapping;

import app.gateway.VehicleRepository;

/**
 * Exposes the VehicleRepository given at construction as a public final field.
 */
public final class VehicleRepository2 {
    public final VehicleRepository vehiclesGateway;

    public VehicleRepository2(VehicleRepository vehiclesGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehiclesGateway, "vehiclesGateway");
        this.vehiclesGateway = vehiclesGateway;
    }
}
