/*
 * Declares the vehicle operations the data layer offers, in the shape Kotlin suspend functions
 * take when seen from Java. Each such call gets a trailing Continuation and returns Object, which
 * is either the result or the coroutine-suspended marker; in the second case the real result
 * arrives through the continuation. All suspend calls except getNearbyVehicles take an access
 * token and a vehicle id. The two observe methods take no arguments and return LiveData instead.
 */
package app.datasource;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.request.BleBikeLockJson;
import by.solrivo.data.remote.json.models.request.BleBikeUnLockJson;
import by.solrivo.data.remote.json.models.request.RentVehicleJson;
import by.solrivo.data.remote.json.models.response.RideModelJson;
import by.solrivo.data.remote.json.models.response.VehicleModelJson;
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VehicleApi {
    /**
     * Renting resumes with a ride model and reserving with the vehicle, while cancelling resumes
     * with Unit.
     */
    Object rentVehicle(String token, String vehicleId, RentVehicleJson rentVehicleJson, Continuation<? super RideModelJson> continuation);

    Object cancelVehicleReservation(String token, String vehicleId, Continuation<? super Unit> continuation);

    /**
     * Resumes with Unit, so the caller learns nothing beyond completion or a thrown failure.
     */
    Object unlockBleBike(String token, String vehicleId, BleBikeUnLockJson bleBikeUnLockJson, Continuation<? super Unit> continuation);

    LiveData<String> observeBleLockCode();

    Object reserveVehicle(String token, String vehicleId, Continuation<? super VehicleModelJson> continuation);

    Object getVehicle(String token, String vehicleId, Continuation<? super VehicleModelJson> continuation);

    Object lockBleBike(String token, String vehicleId, BleBikeLockJson bleBikeLockJson, Continuation<? super Unit> continuation);

    // Makes the vehicle beep so the rider can find it.
    Object playBeep(String token, String id, Continuation<? super Unit> continuation);

    LiveData<VehicleModelMinifiedJson> observeSelectedVehicle();

    /**
     * Latitude and longitude are boxed Doubles, so Java callers may pass null.
     */
    Object getVehicleByLocation(String token, String vehicleId, Double latitude, Double longitude, Continuation<? super VehicleModelJson> continuation);

    Object getNearbyVehicles(String token, Continuation<? super List<VehicleModelMinifiedJson>> continuation);
}
