/*
 * Ride operations as suspend calls. Most take an int ride id and return a RideModel: gear change,
 * finish, forced stop, lights on and off, pause, resume, unlock retry, location update and photo
 * upload. observeCurrentRide exposes a LiveData of RideModel.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface RideRepository {

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.RideModel> observeCurrentRide() ;

    public abstract java.lang.Object changeGear(int rideId, by.solrivo.domain.models.ChangeGearModel changeGear, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object finishRide(int id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    /**
     * Unlike most ride calls here, the id is a long; getRidePenalties also takes a long.
     */
    public abstract java.lang.Object findRideById(long id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object forceStopRide(int rideId, by.solrivo.domain.models.ForceStop forceStop, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object turnOnLight(int id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    /**
     * Returns HistoryListModel items, whereas getRides returns RideModel values.
     */
    public abstract java.lang.Object getRideHistory(Continuation<? super java.util.List<by.solrivo.domain.models.HistoryListModel>> continuation) ;

    public abstract java.lang.Object turnOffLight(int rideId, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object getRidePenalties(long id, Continuation<? super java.util.List<by.solrivo.domain.models.PenaltyModel>> continuation) ;

    public abstract java.lang.Object getRides(Continuation<? super java.util.List<by.solrivo.domain.models.RideModel>> continuation) ;

    public abstract java.lang.Object pauseRide(int id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    /**
     * Takes a PayForRides body and returns a list of RideModel rather than a single ride.
     */
    public abstract java.lang.Object payForRides(by.solrivo.domain.models.PayForRides payForRides, Continuation<? super java.util.List<by.solrivo.domain.models.RideModel>> continuation) ;

    /**
     * Takes a Rating and is the only call in this interface that returns Unit.
     */
    public abstract java.lang.Object rateRide(int id, by.solrivo.domain.models.Rating rating, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object resumeRide(int id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object retryUnlock(int id, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    public abstract java.lang.Object updateRideLocation(int rideId, by.solrivo.domain.models.LocationModel location, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;

    /**
     * Takes the photo as an android.graphics.Bitmap, not the Uri and File pair that
     * UploadRepository.uploadImage uses.
     */
    public abstract java.lang.Object uploadRidePhoto(int id, android.graphics.Bitmap bitmap, Continuation<? super by.solrivo.domain.models.RideModel> continuation) ;
}
