/*
 * Retrofit calls that fetch all events and mark one event as seen by its Int id, both with the
 * Authorization value.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.EventModelJson

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Event (news, alert) calls of EventsDataSource.
 */
interface EventsApi {

    @GET("events")
    suspend fun getEvents(@Header("Authorization") token: String): List<EventModelJson>

    @POST("events/{id}/seen")
    suspend fun markEventSeen(@Header("Authorization") token: String, @Path("id") eventId: Int)
}
