/*
 * Keeps the ride repository from the constructor in a public final field; a null argument throws a
 * NullPointerException.
 */
package app.mapping;

import app.gateway.RideRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RetryUnlockUseCase {
    public final RideRepository rideGateway;

    public RetryUnlockUseCase(RideRepository rideGateway) {
        Intrinsics.checkNotNullParameter(rideGateway, "rideGateway");
        this.rideGateway = rideGateway;
    }
}
