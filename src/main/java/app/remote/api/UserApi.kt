/*
 * Declares the user-account endpoints as a Retrofit interface: phone sign-in, profile reads and
 * edits, email, avatar, coupon, device token and logout. The two phone sign-in calls carry no
 * Authorization header. Every other call takes the header value from the caller and puts the user
 * id into the path as a URL-encoded segment. The profile, email and avatar calls that change data
 * return a ProfileJson parsed from the response. Suspend methods throw HttpException on a non-2xx
 * status.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson
import by.solrivo.data.remote.json.models.request.ChangeEmailJson
import by.solrivo.data.remote.json.models.request.ChangeProfileJson
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.request.DeviceTokenRequestJson
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.CouponDetailsModelJson
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.data.remote.json.models.response.RegistrationResultJson
import by.solrivo.data.remote.json.models.response.SmsValidInfoJson

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserApi {

    @GET("users/{userId}")
    suspend fun getProfile(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String
    ): ProfileJson

    @PATCH("users/{userId}")
    suspend fun updateProfile(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String,
        @Body changeProfile: ChangeProfileJson
    ): ProfileJson

    /**
     * Pairs with confirmAuthPhone below. This call posts the phone and returns SmsValidInfoJson,
     * and confirmAuthPhone posts a ConfirmAuthPhoneJson and returns a RegistrationResultJson.
     */
    @POST("users/auth/phone")
    suspend fun sendAuthPhoneCode(@Body sendAuthPhone: SendAuthPhoneJson): SmsValidInfoJson

    @POST("users/auth/phone/confirm")
    suspend fun confirmAuthPhone(@Body confirmAuthPhone: ConfirmAuthPhoneJson): RegistrationResultJson

    @PUT("users/{userId}/email")
    suspend fun changeEmail(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String,
        @Body changeEmailJson: ChangeEmailJson
    ): ProfileJson

    @POST("users/{userId}/email/verify")
    suspend fun verifyEmail(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String
    )

    @Multipart
    @POST("users/{userId}/avatar")
    suspend fun uploadAvatar(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String,
        @Part image: MultipartBody.Part
    ): ProfileJson

    @DELETE("users/{userId}/avatar")
    suspend fun deleteAvatar(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String
    ): ProfileJson

    @POST("users/{userId}/coupon")
    suspend fun activateCoupon(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String,
        @Body activateCouponRequestJson: ActivateCouponRequestJson
    ): CouponDetailsModelJson

    /**
     * Returns Unit, so the response body is not read, and failure shows only as a thrown
     * exception.
     */
    @POST("users/{userId}/device/token")
    suspend fun registerDeviceToken(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String,
        @Body deviceTokenReq: DeviceTokenRequestJson
    )

    /**
     * Ends the session on the server; the response body is ignored.
     */
    @POST("users/{userId}/logout")
    suspend fun logout(
        @Header("Authorization") accessToken: String,
        @Path("userId") userId: String
    )
}
