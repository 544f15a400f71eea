/*
 * Retrofit balance calls that read the recharge options and the balance, make a recharge and patch
 * the settings. The getBalance, recharge and updateBalanceSettings calls each return a
 * UserBalanceJson.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.BalanceSettingsRequestJson
import by.solrivo.data.remote.json.models.request.RechargeRequestJson
import by.solrivo.data.remote.json.models.response.RechargeItemJson
import by.solrivo.data.remote.json.models.response.UserBalanceJson

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Balance calls of UserBalanceDataSource: the first argument is the user id (sent as a query
 * parameter), the second the Authorization value.
 */
interface DetailApi {

    /**
     * Both leading parameters are Strings. If the id and the token are swapped, the code still
     * compiles but each value goes to the wrong place.
     */
    @GET("balance/recharges")
    suspend fun getRechargeItems(@Query("userId") authType: String, @Header("Authorization") authToken: String): List<RechargeItemJson>

    @GET("balance")
    suspend fun getBalance(@Query("userId") authType: String, @Header("Authorization") authToken: String): UserBalanceJson

    /**
     * The recharge request goes in the JSON body, and the balance decoded from the reply is
     * returned.
     */
    @POST("balance/recharge")
    suspend fun recharge(
        @Query("userId") authType: String,
        @Header("Authorization") authToken: String,
        @Body body: RechargeRequestJson
    ): UserBalanceJson

    /**
     * Uses PATCH with the settings JSON body and decodes the balance from the reply.
     */
    @PATCH("balance/settings")
    suspend fun updateBalanceSettings(
        @Query("userId") authType: String,
        @Header("Authorization") authToken: String,
        @Body body: BalanceSettingsRequestJson
    ): UserBalanceJson
}
