/*
 * A single Retrofit GET that returns every banner the server lists, decoded from JSON, for the
 * given Authorization value.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.BannerJson

import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Banner call of BannersRemoteDataSource.
 */
interface BannersApi {

    @GET("banners")
    suspend fun getBanners(@Header("Authorization") token: String): List<BannerJson>
}
