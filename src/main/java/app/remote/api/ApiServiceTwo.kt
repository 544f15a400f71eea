/*
 * Retrofit subscription calls. Each passes the given string as the Authorization header and
 * suspends until the decoded response arrives.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.BuySubscriptionJson
import by.solrivo.data.remote.json.models.response.SubscriptionModelJson

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Subscription calls of SubscriptionDataSource.
 */
interface ApiServiceTwo {

    /**
     * Returns the subscriptions the server reports as active, as opposed to the full list from
     * getAllSubscriptions.
     */
    @GET("subscriptions/active")
    suspend fun getMySubscriptions(@Header("Authorization") authorization: String): List<SubscriptionModelJson>

    @GET("subscriptions")
    suspend fun getAllSubscriptions(@Header("Authorization") authorization: String): List<SubscriptionModelJson>

    /**
     * The nullable return lets an empty response body come back as null instead of failing. The id
     * is a string path segment.
     */
    @POST("subscriptions/{id}/buy")
    suspend fun buySubscription(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body json: BuySubscriptionJson
    ): SubscriptionModelJson?

    // The data source hands on the rider's authorization value first (SubscriptionApi's token)
    // and the vehicle's number second.
    @GET("subscriptions/options")
    suspend fun getVehicleSubscriptions(@Header("Authorization") cityId: String, @Query("vehicleType") type: String): List<SubscriptionModelJson>
}
