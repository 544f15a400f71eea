package by.soltavex.ble.library.service;

/**
 * Stand-in of the vendor BLE SDK's kick-scooter lock service (the SDK is served by no registry).
 * Here a scooter's lock speaks the same frames as a bike's, so it is BikeService under the name the
 * app binds for kick scooters.
 */
public class ScooterService extends BikeService {
}
