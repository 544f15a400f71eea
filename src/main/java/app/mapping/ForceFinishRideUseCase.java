/*
 * Keeps the ride repository given at construction as a public final field; a null argument throws
 * a NullPointerException.
 */
package app.mapping;

import app.gateway.RideRepository;

public final class ForceFinishRideUseCase {
    public final RideRepository rideGateway;

    public ForceFinishRideUseCase(RideRepository rideGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rideGateway, "rideGateway");
        this.rideGateway = rideGateway;
    }
}
