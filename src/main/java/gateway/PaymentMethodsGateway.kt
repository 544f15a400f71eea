/*
 * Turns the payment API's responses into domain and screen models, and keeps the user's selected
 * payment method in a LiveData that the screens observe. Every network call first reads the
 * language from profile storage and throws IllegalStateException before any request when it is
 * missing. initPaymentMethod picks one provider-specific init request by a string key and wraps
 * its fields in the matching init model. getPaymentMethods, setDefaultPaymentMethod, selectMethod
 * and deletePaymentMethod all write the same selection, and mapPaymentMethod is the single
 * JSON-to-model conversion used by both fetch calls.
 */
package gateway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource.PaymentApi
import app.datasource.ProfileStorage
import app.gateway.PaymentMethodRepository
import by.solrivo.data.remote.json.models.response.PaymentMethodJson
import by.solrivo.domain.models.PaymentCardModel
import by.solrivo.domain.models.PaymentCardType
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.PaymentMethodType
import by.solrivo.domain.models.PaymentSystemType
import by.solrivo.ui.screens.payment.models.BasePaymentModel
import by.solrivo.ui.screens.payment.models.PaymentInitAdyenModel
import by.solrivo.ui.screens.payment.models.PaymentInitAssistModel
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import by.solrivo.ui.screens.payment.models.PaymentInitLiqPayModel
import by.solrivo.ui.screens.payment.models.PaymentInitStripeModel
import java.util.Locale

class PaymentMethodsGateway(
        val paymentMethodsDataSource: PaymentApi,
        val sharedPreferenceDataSource: ProfileStorage
) : PaymentMethodRepository {
    /**
     * Current selection, null at start. getPaymentMethods fills it only while it is still null,
     * selectMethod and setDefaultPaymentMethod overwrite it, and deletePaymentMethod clears it.
     * Writes use setValue, which LiveData requires on the main thread.
     */
    val defaultPaymentMethod = MutableLiveData<PaymentMethodModel?>(null)
    override suspend fun initPaymentMethod(paymentSystem: String): BasePaymentModel {
        val language = sharedPreferenceDataSource.getLanguage()
        // The token is used only by the Stripe branch, where a null token becomes an empty string.
        val token = sharedPreferenceDataSource.getToken()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        // Keys must match exactly and in lower case, so "Stripe" falls to the else branch and
        // throws.
        return when (paymentSystem) {
            "stripe" -> {
                paymentMethodsDataSource.initStripePayment(language).let {
                    PaymentInitStripeModel(
                            token ?: "",
                            it.cancelUrl,
                            it.successUrl
                    )
                }
            }
            "liqpay" -> {
                paymentMethodsDataSource.initLiqPayPayment(language).let {
                    PaymentInitLiqPayModel(
                            it.checkoutUrl,
                            it.data,
                            it.signature,
                            // fallback when the server sends no result page
                            it.resultUrl ?: "https://localhost/result"
                    )
                }

            }
            "adyen" -> {
                paymentMethodsDataSource.initAdyenPayment(language).let {
                    PaymentInitAdyenModel(
                            it.url,
                            it.resultUrl
                    )
                }
            }
            "fondy" -> {
                paymentMethodsDataSource.initFondyPayment(language).let {
                    PaymentInitFondyModel(
                            it.checkoutUrl,
                            it.resultUrl
                    )
                }
            }
            "assist" -> {
                // The "assist" key is served by the initTorlaVio request, and its fields are
                // copied in order into PaymentInitAssistModel.
                paymentMethodsDataSource.initTorlaVio(language).let {
                    PaymentInitAssistModel(
                            it.amount,
                            it.currency,
                            it.paymentBaseUrl,
                            it.paymentMerchantId,
                            it.redirectFailUrl,
                            it.redirectSuccessUrl,
                            it.tradeId,
                            it.userId
                    )
                }
            }
            else -> {
                throw IllegalStateException("Unknown payment model")
            }
        }
    }

    override fun observeSelectedMethod(): LiveData<PaymentMethodModel?> {
        // The mutable field is exposed as read-only LiveData, so callers can observe it but change
        // it only through selectMethod and the fetch calls.
        return defaultPaymentMethod
    }

    /**
     * Card types are upper-cased with Locale.ROOT, so "visa" or "Visa" both become Visa, while an
     * unknown type keeps its raw text in Other. Payment systems must match in exact lower case,
     * and an unknown one becomes Other without the raw value. Only the exact paymentType "CARD"
     * maps to Card.
     */
    fun mapPaymentMethod(method: PaymentMethodJson): PaymentMethodModel {
        return PaymentMethodModel(
                PaymentCardModel(
                        method.card.cardNumber,
                        when (method.card.cardType.uppercase(Locale.ROOT)) {
                            "VISA" -> PaymentCardType.Visa
                            "GOOGLEPAY" -> PaymentCardType.GooglePay
                            "SAMSUNGPAY" -> PaymentCardType.SamsungPay
                            "APPLEPAY" -> PaymentCardType.ApplePay
                            "AMEX" -> PaymentCardType.AMEX
                            "MASTERCARD" -> PaymentCardType.MasterCard
                            "DCL" -> PaymentCardType.DCL
                            "JCB" -> PaymentCardType.JCB
                            "BELCARD" -> PaymentCardType.BelCard
                            else -> PaymentCardType.Other(method.card.cardType)
                        },
                        method.card.expirationDate
                ),
                method._default,
                method.id,
                when (method.paymentSystem) {
                    "assist" -> PaymentSystemType.Assist
                    "stripe" -> PaymentSystemType.Stripe
                    "liqpay" -> PaymentSystemType.Linqpay
                    "adyen" -> PaymentSystemType.Adyen
                    "fondy" -> PaymentSystemType.Fondy
                    else -> PaymentSystemType.Other
                },
                if (method.paymentType == "CARD") PaymentMethodType.Card else PaymentMethodType.Other(
                        method.paymentType)
        )
    }

    override fun selectMethod(model: PaymentMethodModel) {
        defaultPaymentMethod.value = model
    }

    override suspend fun setDefaultPaymentMethod(methodId: Int): PaymentMethodModel {
        val language = sharedPreferenceDataSource.getLanguage()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        // The fetched method becomes the selection, replacing any earlier one, whether or not its
        // _default flag is set.
        return mapPaymentMethod(paymentMethodsDataSource.getPaymentMethod(language, methodId)).also {
            defaultPaymentMethod.value = it
        }
    }

    override suspend fun getPaymentMethods(): List<PaymentMethodModel> {
        val language = sharedPreferenceDataSource.getLanguage()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return paymentMethodsDataSource.getPaymentMethods(language).map { mapPaymentMethod(it) }
                .also {
                    // preselect the default method, or the first one, if nothing is selected yet
                    if (it.isNotEmpty() && defaultPaymentMethod.value == null) {
                        // For example, with [A(default=false), B(default=true)] B is chosen, and
                        // with no flagged method A is chosen as the first entry.
                        val selectedMethod = it.firstOrNull { it._default } ?: it[0]
                        defaultPaymentMethod.value = selectedMethod
                    }
                }
    }

    override suspend fun deletePaymentMethod(methodId: Int) {
        val language = sharedPreferenceDataSource.getLanguage()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        paymentMethodsDataSource.cancelPayment(language, methodId)
        // The selection is cleared even when the deleted id is not the selected one, and the next
        // getPaymentMethods preselects again. If cancelPayment throws, this line is skipped and
        // the selection stays.
        defaultPaymentMethod.value = null
    }

}
