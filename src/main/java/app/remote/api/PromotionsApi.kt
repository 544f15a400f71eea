/*
 * Retrofit promotion calls. The list comes back as PromotionDetailsJson, while a single promotion
 * fetched by id comes back as PromotionJson.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.PromotionDetailsJson
import by.solrivo.data.remote.json.models.response.PromotionJson

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Promotion calls of PromotionsDataSource.
 */
interface PromotionsApi {

    @GET("promotions")
    suspend fun getPromotions(@Header("Authorization") token: String): List<PromotionDetailsJson>

    @GET("promotions/{id}")
    suspend fun getPromotion(@Header("Authorization") token: String, @Path("id") id: Int): PromotionJson

    /**
     * Posts with no body and returns Unit, so success shows only as the absence of an exception.
     */
    @POST("promotions/{id}/bonus")
    suspend fun activatePromotion(@Header("Authorization") token: String, @Path("id") id: Int)
}
