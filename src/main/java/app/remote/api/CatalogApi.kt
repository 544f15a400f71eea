/*
 * Retrofit calls that list payment methods, set the default, delete one and start adding one.
 * Every call carries the Authorization value, suspends and throws when the request fails.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.response.PaymentInitAdyenJson
import by.solrivo.data.remote.json.models.response.PaymentInitAssistJson
import by.solrivo.data.remote.json.models.response.PaymentInitFondyJson
import by.solrivo.data.remote.json.models.response.PaymentInitLiqPayJson
import by.solrivo.data.remote.json.models.response.PaymentInitStripeJson
import by.solrivo.data.remote.json.models.response.PaymentMethodJson

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Payment-method calls of PaymentMethodsDataSource.
 */
interface CatalogApi {

    /**
     * Lists the user's saved payment methods.
     */
    @GET("paymentMethods")
    suspend fun getPaymentMethods(@Header("Authorization") token: String): List<PaymentMethodJson>

    /**
     * Sets the method with this id as the default and returns the method decoded from the reply.
     */
    @PUT("paymentMethods/{id}/default")
    suspend fun setDefaultPaymentMethod(@Header("Authorization") token: String, @Path("id") id: Int): PaymentMethodJson

    /**
     * Returns Unit, so success is known only from the absence of an exception.
     */
    @DELETE("paymentMethods/{id}")
    suspend fun deletePaymentMethod(@Header("Authorization") token: String, @Path("id") id: Int)

    /**
     * Each of the five init calls posts with no body and returns its own payload type; they differ
     * only in path and response type.
     */
    @POST("paymentMethods/init/stripe")
    suspend fun initStripePaymentMethod(@Header("Authorization") token: String): PaymentInitStripeJson

    @POST("paymentMethods/init/fondy")
    suspend fun initFondyPaymentMethod(@Header("Authorization") token: String): PaymentInitFondyJson

    @POST("paymentMethods/init/adyen")
    suspend fun initAdyenPaymentMethod(@Header("Authorization") token: String): PaymentInitAdyenJson

    @POST("paymentMethods/init/liqpay")
    suspend fun initLiqPayPaymentMethod(@Header("Authorization") token: String): PaymentInitLiqPayJson

    @POST("paymentMethods/init/assist")
    suspend fun initTorlaVioMethod(@Header("Authorization") token: String): PaymentInitAssistJson
}
