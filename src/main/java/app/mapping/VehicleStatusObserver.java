/*
 * Returns the vehicle repository's observeRideState LiveData of Notice values directly, so callers
 * get a live stream of that state with no mapping here.
 */
package app.mapping;

import androidx.lifecycle.LiveData;

import parcel.states.Notice;

import app.gateway.VehicleRepository;

public final class VehicleStatusObserver {
    public final VehicleRepository vehiclesGateway;

    public VehicleStatusObserver(VehicleRepository vehiclesGateway) {
        this.vehiclesGateway = vehiclesGateway;
    }

    public final LiveData<Notice> getVehicleStatus() {
        return this.vehiclesGateway.observeRideState();
    }
}
