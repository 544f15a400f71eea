/*
 * Declares payment calls in the Kotlin suspend convention; each takes a token and none takes a
 * language. Five init calls take only the token and each resolves to its own PaymentInit response
 * type. getPaymentMethods lists PaymentMethodJson entries, and getPaymentMethod fetches one of
 * them by int id. cancelPayment takes an int payment id.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.PaymentInitAdyenJson;
import by.solrivo.data.remote.json.models.response.PaymentInitAssistJson;
import by.solrivo.data.remote.json.models.response.PaymentInitFondyJson;
import by.solrivo.data.remote.json.models.response.PaymentInitLiqPayJson;
import by.solrivo.data.remote.json.models.response.PaymentInitStripeJson;
import by.solrivo.data.remote.json.models.response.PaymentMethodJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentApi {
    /**
     * Resolves to PaymentInitAssistJson, a type no other call here returns.
     */
    Object initTorlaVio(String token, Continuation<? super PaymentInitAssistJson> continuation);

    /**
     * Resolves to Unit, so the caller gets no response body, only completion or failure.
     */
    Object cancelPayment(String token, int paymentId, Continuation<? super Unit> continuation);

    Object getPaymentMethod(String token, int paymentMethodId, Continuation<? super PaymentMethodJson> continuation);

    Object initFondyPayment(String token, Continuation<? super PaymentInitFondyJson> continuation);

    Object initStripePayment(String token, Continuation<? super PaymentInitStripeJson> continuation);

    Object initAdyenPayment(String token, Continuation<? super PaymentInitAdyenJson> continuation);

    Object getPaymentMethods(String token, Continuation<? super List<PaymentMethodJson>> continuation);

    Object initLiqPayPayment(String token, Continuation<? super PaymentInitLiqPayJson> continuation);
}
