/*
 * Declares the bike endpoints as a Retrofit interface, relative to the base URL the Retrofit
 * instance is built with. Each suspend method sends one HTTP request and either returns the parsed
 * JSON body or throws, with Retrofit raising HttpException on a non-2xx status. Every call takes
 * the complete Authorization header value from the caller. The per-bike calls put bikeNumber into
 * the path, URL-encoded.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.BleBikeLockJson
import by.solrivo.data.remote.json.models.request.BleBikeUnLockJson
import by.solrivo.data.remote.json.models.request.RentVehicleJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BikeApi {

    /**
     * The default of true applies only to Kotlin callers that omit the argument, and the query
     * parameter is sent either way.
     */
    @GET("bikes")
    suspend fun getBikes(
        @Header("Authorization") accessToken: String,
        @Query("includeReservedByMe") includeReservedByMe: Boolean = true
    ): List<VehicleModelMinifiedJson>

    @GET("bikes/{bikeNumber}")
    suspend fun getBike(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): VehicleModelJson

    /**
     * Methods with no return type discard the response body and signal failure only by throwing.
     */
    @POST("bikes/{bikeNumber}/beep")
    suspend fun beepBike(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String
    )

    @POST("bikes/{bikeNumber}/reserve")
    suspend fun reserveBike(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String,
    ): VehicleModelJson

    @DELETE("bikes/{bikeNumber}/reserve")
    suspend fun cancelReservation(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String
    )

    @POST("bikes/{bikeNumber}/rent")
    suspend fun rentBike(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String,
        @Body rentVehicleRequest: RentVehicleJson
    ): RideModelJson

    @POST("bikes/{bikeNumber}/ble/unlock")
    suspend fun unlockBle(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String,
        @Body unlockRequest: BleBikeUnLockJson
    )

    @POST("bikes/{bikeNumber}/ble/lock")
    suspend fun lockBle(
        @Header("Authorization") accessToken: String,
        @Path("bikeNumber") bikeNumber: String,
        @Body lockRequest: BleBikeLockJson
    )
}
