package app.mapping;

import app.gateway.RideRepository;

import nh.Intrinsics;

/**
 * Exposes the RideRepository given at construction as a public final field.
 */
public final class RideRepository2 {
    public final RideRepository rideGateway;

    public RideRepository2(RideRepository rideGateway) {
        Intrinsics.e(rideGateway, "rideGateway");
        this.rideGateway = rideGateway;
    }
}
