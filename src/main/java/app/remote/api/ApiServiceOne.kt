/*
 * Retrofit builds this interface. Each suspend call sends the Authorization value unchanged,
 * returns the decoded JSON and throws when the request fails.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.AppealModelJson
import by.solrivo.data.remote.json.models.response.ReportCategoryModelJson
import by.solrivo.domain.models.RatingModel
import by.solrivo.domain.models.ReportModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Complaint (report, appeal) and complaint-rating calls of ReportDataSource.
 */
interface ApiServiceOne {

    /**
     * Posts the report as the JSON body and returns the appeal decoded from the reply.
     */
    @POST("complaints")
    suspend fun submitReport(@Header("Authorization") token: String, @Body report: ReportModel): AppealModelJson

    /**
     * Returns Unit, so any response body is discarded and a failure shows only as an exception.
     */
    @POST("rides/{rideId}/complaint-rating")
    suspend fun submitRating(
        @Header("Authorization") token: String,
        @Path("rideId") rideId: Long,
        @Body rating: RatingModel
    )

    @GET("complaints/categories")
    suspend fun getReportCategories(@Header("Authorization") token: String, @Query("lang") lang: String): List<ReportCategoryModelJson>

    @GET("complaints/rating-categories")
    suspend fun getRatingCategories(@Header("Authorization") token: String, @Query("lang") lang: String): List<ReportCategoryModelJson>

    /**
     * When lang is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("complaints")
    suspend fun getAppeals(@Header("Authorization") token: String, @Query("lang") lang: String?): List<AppealModelJson>
}
