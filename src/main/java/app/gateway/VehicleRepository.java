/*
 * Vehicle access keyed by String ids. Suspend calls list, load, find, book, rent, lock, unlock and
 * beep vehicles. LiveData streams expose nearby items, ride state, a status string and the
 * selected vehicle, while the setters and clearSelection run without suspending.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface VehicleRepository {

    public abstract androidx.lifecycle.LiveData<java.util.List<info.InfoItem>> observeNearby() ;

    public abstract androidx.lifecycle.LiveData<parcel.states.Notice> observeRideState() ;

    public abstract androidx.lifecycle.LiveData<java.lang.String> observeStatus() ;

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.VehicleModel> observeSelectedVehicle() ;

    /**
     * Passes the expiry as a long together with the String vehicle id, and returns only Unit.
     */
    public abstract java.lang.Object bookVehicle(java.lang.String id, long expire, Continuation<? super kotlin.Unit> continuation) ;

    public abstract void clearSelection() ;

    /**
     * Adds an int command before the long timestamp, which bookVehicle takes alone.
     */
    public abstract java.lang.Object lockBleBike(java.lang.String id, int command, long timestamp, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * The boxed Double coordinates can be null.
     */
    public abstract java.lang.Object findVehicle(java.lang.String sn, java.lang.Double latitude, java.lang.Double longitude, Continuation<? super by.solrivo.domain.models.VehicleModel> continuation) ;

    public abstract java.lang.Object getVehicle(java.lang.String id, Continuation<? super by.solrivo.domain.models.VehicleModel> continuation) ;

    public abstract java.lang.Object getVehicles(Continuation<? super java.util.List<by.solrivo.domain.models.VehicleModel>> continuation) ;

    public abstract java.lang.Object lockVehicle(java.lang.String id, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes an android Location and a SubscriptionModel and returns a RideModel, the type
     * RideRepository's calls operate on.
     */
    public abstract java.lang.Object rentVehicle(java.lang.String id, android.location.Location location, by.solrivo.domain.models.SubscriptionModel subscription, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object unlockVehicle(java.lang.String id, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes a single InfoItem, while observeNearby delivers lists of InfoItem.
     */
    public abstract void setLocation(info.InfoItem location) ;

    /**
     * Takes the same Notice type that observeRideState delivers.
     */
    public abstract void setRideState(parcel.states.Notice state) ;

    /**
     * Makes the vehicle beep so the rider can find it.
     */
    public abstract java.lang.Object playBeep(java.lang.String id, Continuation<? super kotlin.Unit> continuation) ;
}
