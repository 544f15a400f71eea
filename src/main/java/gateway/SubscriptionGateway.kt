package gateway

import by.solrivo.data.remote.json.models.request.BuySubscriptionJson
import by.solrivo.domain.models.BuySubscriptionModel
import by.solrivo.domain.models.SubscriptionModel
import app.datasource.ProfileStorage
import app.datasource.SubscriptionApi
import app.ui.dialog.SubscriptionMapper
import app.gateway.SubscriptionRepository

class SubscriptionGateway(
    private val sharedPreferenceDataSource: ProfileStorage,
    private val subscriptionDataSource: SubscriptionApi
) : SubscriptionRepository {
    /**
     * Maps the getSubscriptions result item by item, so an empty response gives an empty list.
     */
    override suspend fun getMySubscriptions(): List<SubscriptionModel> {
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return subscriptionDataSource.getSubscriptions(internalLanguage).map { SubscriptionMapper.toDomain(it) }
    }

    /**
     * Uses getActiveSubscriptions rather than getSubscriptions, with the same language check and
     * mapping.
     */
    override suspend fun getAllSubscriptions(): List<SubscriptionModel> {
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return subscriptionDataSource.getActiveSubscriptions(internalLanguage).map { SubscriptionMapper.toDomain(it) }
    }

    /**
     * The vehicleType is forwarded unchanged, after the language argument.
     */
    override suspend fun getVehicleSubscriptions(vehicleType: String): List<SubscriptionModel> {
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return subscriptionDataSource.getSubscriptionOptions(internalLanguage, vehicleType).map { SubscriptionMapper.toDomain(it) }
    }

    override suspend fun buySubscription(
        subscriptionId: String,
        model: BuySubscriptionModel
    ): SubscriptionModel {
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        // The subscriptionId and the language go to the call directly. Of the model, only
        // paymentMethodId goes into the request body.
        val subscription = subscriptionDataSource.buySubscription(
            internalLanguage,
            subscriptionId,
            BuySubscriptionJson(
                paymentMethodId = model.paymentMethodId
            )
        )
        return SubscriptionMapper.toDomain(subscription)
    }
}
