/*
 * Looks up a vehicle by QR code and optional coordinates by passing the call straight to the
 * vehicle repository's findVehicle. getVehicle follows Kotlin's suspend calling convention as seen
 * from Java: the Continuation is handed through unchanged, and the Object result is either the
 * VehicleModel or the coroutine suspension marker.
 */
package app.mapping;

import app.gateway.VehicleRepository;

import by.solrivo.domain.models.VehicleModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleModelFetcher {
    public final VehicleRepository vehiclesGateway;

    public VehicleModelFetcher(VehicleRepository vehiclesGateway) {
        Intrinsics.checkNotNullParameter(vehiclesGateway, "vehiclesGateway");
        this.vehiclesGateway = vehiclesGateway;
    }

    public final Object getVehicle(String qr, Double latitude, Double longitude, Continuation<? super VehicleModel> continuation) {
        return this.vehiclesGateway.findVehicle(qr, latitude, longitude, continuation);
    }
}
