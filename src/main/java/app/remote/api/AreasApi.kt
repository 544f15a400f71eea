/*
 * Two Retrofit GETs that return decoded areas, one for the city path and one for the region path;
 * neither takes any parameter besides the header.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.AreaModelJson

import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Area calls of AreasDataSource.
 */
interface AreasApi {

    @GET("areas/city")
    suspend fun getAreasByCity(@Header("Authorization") token: String): List<AreaModelJson>

    @GET("areas/region")
    suspend fun getAreasByRegion(@Header("Authorization") token: String): List<AreaModelJson>
}
