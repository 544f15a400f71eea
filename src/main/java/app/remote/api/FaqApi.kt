package app.remote.api

import by.solrivo.data.remote.json.models.response.FaqModelJson

import retrofit2.http.GET
import retrofit2.http.Header

/**
 * FAQ call of FaqDataSource (not the app.datasource.FaqApi that FaqDataSource implements).
 */
interface FaqApi {

    @GET("faq")
    suspend fun getFaqs(@Header("Authorization") token: String): List<FaqModelJson>
}
