/*
 * Retrofit calls that list penalties and pay one. Paying posts a JSON body to the penalty's path
 * and returns the penalty decoded from the reply.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.PayForPenaltyJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Penalty calls of PenaltiesDataSource.
 */
interface PenaltiesApi {

    @GET("penalties")
    suspend fun getPenalties(@Header("Authorization") token: String): List<PenaltyModelJson>

    /**
     * Penalty ids here are Long, unlike the Int ids most ride calls take.
     */
    @POST("penalties/{id}/pay")
    suspend fun payPenalty(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body body: PayForPenaltyJson
    ): PenaltyModelJson
}
