/*
 * Retrofit calls for rides: listing, history, penalties, paying, location, the start-to-cancel
 * steps, force stop, gear, rating, light, unlock retry and the parking photo. Most calls for a
 * single ride take an Int id in the path and return a decoded RideModelJson. Each call suspends
 * and throws when the request fails.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.ChangeGearJson
import by.solrivo.data.remote.json.models.request.ForceStopJson
import by.solrivo.data.remote.json.models.request.LocationModelJson
import by.solrivo.data.remote.json.models.request.PayForRidesJson
import by.solrivo.data.remote.json.models.request.RatingJson
import by.solrivo.data.remote.json.models.response.HistoryListModelJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import by.solrivo.data.remote.json.models.response.RideModelJson

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Ride calls of RidesDataSource. The Authorization value is sent as given.
 */
interface RidesApi {

    @GET("rides")
    suspend fun getRides(@Header("Authorization") token: String): List<RideModelJson>

    @GET("rides/{rideId}")
    suspend fun getRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    /**
     * Unlike getRide, this takes a Long id and binds it to the rideId placeholder under the
     * history path.
     */
    @GET("rides/history/{rideId}")
    suspend fun getRideByUid(@Header("Authorization") token: String, @Path("rideId") uid: Long): RideModelJson

    @GET("rides/history")
    suspend fun getRideHistory(@Header("Authorization") token: String): List<HistoryListModelJson>

    /**
     * This call takes a Long ride id, so an Int ride id must be widened before the call.
     */
    @GET("rides/{rideId}/penalties")
    suspend fun getRidePenalties(@Header("Authorization") token: String, @Path("rideId") rideId: Long): List<PenaltyModelJson>

    /**
     * A single request pays for the rides described in the body and returns a list of rides.
     */
    @POST("rides/pay")
    suspend fun payForRides(@Header("Authorization") token: String, @Body body: PayForRidesJson): List<RideModelJson>

    /**
     * Posts the location body for this ride and returns the ride decoded from the reply.
     */
    @POST("rides/{rideId}/location")
    suspend fun updateRideLocation(
        @Header("Authorization") token: String,
        @Path("rideId") rideId: Int,
        @Body body: LocationModelJson
    ): RideModelJson

    /**
     * Start, pause, resume, finish and cancel share one shape: a POST with no body to the ride's
     * path that returns the ride.
     */
    @POST("rides/{rideId}/start")
    suspend fun startRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @POST("rides/{rideId}/pause")
    suspend fun pauseRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @POST("rides/{rideId}/resume")
    suspend fun resumeRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @POST("rides/{rideId}/finish")
    suspend fun finishRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @POST("rides/{rideId}/cancel")
    suspend fun cancelRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    /**
     * Unlike finish, force stop requires a ForceStopJson body.
     */
    @POST("rides/{rideId}/force-stop")
    suspend fun forceStopRide(
        @Header("Authorization") token: String,
        @Path("rideId") rideId: Int,
        @Body body: ForceStopJson
    ): RideModelJson

    /**
     * Gear changes use PUT with a ChangeGearJson body.
     */
    @PUT("rides/{rideId}/gear")
    suspend fun changeGear(
        @Header("Authorization") token: String,
        @Path("rideId") rideId: Int,
        @Body body: ChangeGearJson
    ): RideModelJson

    /**
     * Returns Unit, so the reply body is discarded.
     */
    @POST("rides/{rideId}/rating")
    suspend fun rateRide(@Header("Authorization") token: String, @Path("rideId") rideId: Int, @Body body: RatingJson)

    /**
     * The light is turned on by POST and off by DELETE on the same path.
     */
    @POST("rides/{rideId}/light")
    suspend fun turnOnLight(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @DELETE("rides/{rideId}/light")
    suspend fun turnOffLight(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    @POST("rides/{rideId}/unlock")
    suspend fun retryUnlock(@Header("Authorization") token: String, @Path("rideId") rideId: Int): RideModelJson

    /**
     * A multipart upload of one image part built by the caller. It returns the ride decoded from
     * the reply.
     */
    @Multipart
    @POST("rides/{rideId}/parking-image")
    suspend fun uploadParkingPhoto(
        @Header("Authorization") token: String,
        @Path("rideId") rideId: Int,
        @Part image: MultipartBody.Part
    ): RideModelJson
}
