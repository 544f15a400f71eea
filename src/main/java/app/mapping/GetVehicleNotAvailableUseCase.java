/*
 * Stores a non-null vehicle repository from the constructor in a public final field; null fails at
 * once with a NullPointerException.
 */
package app.mapping;

import app.gateway.VehicleRepository;

public final class GetVehicleNotAvailableUseCase {
    public final VehicleRepository vehiclesGateway;

    public GetVehicleNotAvailableUseCase(VehicleRepository vehiclesGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehiclesGateway, "vehiclesGateway");
        this.vehiclesGateway = vehiclesGateway;
    }
}
