/*
 * A single multipart Retrofit POST that sends one image part. The caller builds that
 * MultipartBody.Part, including its name and media type.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.UploadedImageJson

import okhttp3.MultipartBody

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Image upload of ImagesDataSource.
 */
interface ImagesApi {

    @Multipart
    @POST("images")
    suspend fun uploadImage(@Header("Authorization") token: String, @Part image: MultipartBody.Part): UploadedImageJson
}
