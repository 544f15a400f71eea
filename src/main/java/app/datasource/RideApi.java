/*
 * Declares ride calls against the back end in the Kotlin suspend convention. Each returns Object
 * and delivers its result through the trailing Continuation, except observeCurrentRide, which
 * returns LiveData directly. Control calls take an int ride id and resolve to a RideModelJson.
 * getRideByUid and getRidePenalties key on a long instead. The listing calls return lists of
 * RideModelJson, HistoryListModelJson or PenaltyModelJson.
 */
package app.datasource;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.request.ChangeGearJson;
import by.solrivo.data.remote.json.models.request.ForceStopJson;
import by.solrivo.data.remote.json.models.request.LocationModelJson;
import by.solrivo.data.remote.json.models.request.PayForRidesJson;
import by.solrivo.data.remote.json.models.request.RatingJson;
import by.solrivo.data.remote.json.models.response.HistoryListModelJson;
import by.solrivo.data.remote.json.models.response.PenaltyModelJson;
import by.solrivo.data.remote.json.models.response.RideModelJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RideApi {
    Object cancelRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    /**
     * Takes no ride id; what to pay for travels in the PayForRidesJson body, and it resolves to a
     * list of rides.
     */
    Object payForRides(String token, PayForRidesJson payForRidesJson, Continuation<? super List<RideModelJson>> continuation);

    Object updateRideLocation(String token, int rideId, LocationModelJson locationModelJson, Continuation<? super RideModelJson> continuation);

    /**
     * Keys on a long uid instead of the int ride id used by getRide.
     */
    Object getRideByUid(String token, long uid, Continuation<? super RideModelJson> continuation);

    Object finishRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    /**
     * The ride id is a long here, unlike the int ids of the control calls.
     */
    Object getRidePenalties(String token, long rideId, Continuation<? super List<PenaltyModelJson>> continuation);

    Object getRides(String token, Continuation<? super List<RideModelJson>> continuation);

    Object getRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    Object changeGear(String token, int rideId, ChangeGearJson changeGearJson, Continuation<? super RideModelJson> continuation);

    /**
     * The only int-id ride call that resolves to Unit rather than a RideModelJson.
     */
    Object rateRide(String token, int rideId, RatingJson ratingJson, Continuation<? super Unit> continuation);

    Object pauseRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    Object resumeRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    /**
     * Returns the LiveData directly and takes no token or ride id.
     */
    LiveData<RideModelJson> observeCurrentRide();

    Object getRideHistory(String token, Continuation<? super List<HistoryListModelJson>> continuation);

    /**
     * Takes a ForceStopJson body in addition to the ride id.
     */
    Object forceStopRide(String token, int rideId, ForceStopJson forceStopJson, Continuation<? super RideModelJson> continuation);

    Object startRide(String token, int rideId, Continuation<? super RideModelJson> continuation);

    /**
     * The photo is passed as a raw byte array, unlike the File-based uploads in the other
     * interfaces.
     */
    Object uploadRidePhoto(String token, int rideId, byte[] photo, Continuation<? super RideModelJson> continuation);

    Object turnOnLight(String token, int rideId, Continuation<? super RideModelJson> continuation);

    Object turnOffLight(String token, int rideId, Continuation<? super RideModelJson> continuation);

    /**
     * Asks the back end to unlock the ride's vehicle again.
     */
    Object retryUnlock(String token, int rideId, Continuation<? super RideModelJson> continuation);
}
