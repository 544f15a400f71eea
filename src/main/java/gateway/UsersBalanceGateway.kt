/*
 * Reads and changes the current user's balance through BalanceApi, tagging each request with the
 * profile id and language held in ProfileStorage. Every operation reads both values before any
 * remote call. If either is null, it throws IllegalStateException. Balance responses become
 * UserBalanceModel through the toUserBalanceModel extension, and recharge options are mapped
 * inline to RechargeModel. The class keeps no state of its own, so each call reads storage again.
 */
package gateway

import by.solrivo.data.remote.json.models.request.BalanceSettingsRequestJson
import by.solrivo.data.remote.json.models.request.RechargeRequestJson
import by.solrivo.data.remote.json.models.response.UserBalanceJson
import by.solrivo.domain.models.RechargeModel
import by.solrivo.domain.models.UserBalanceModel
import app.datasource.BalanceApi
import app.datasource.ProfileStorage
import app.gateway.BalanceRepository

class UsersBalanceGateway(
    private val userBalanceDataSource: BalanceApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : BalanceRepository {
    override suspend fun getBalance(): UserBalanceModel {
        // The safe call makes a missing profile and a profile with a null id both end up as null,
        // and the check below rejects either one.
        val internalUserId = sharedPreferenceDataSource.getProfile()?.id
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalUserId == null || internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return userBalanceDataSource.getBalance(internalUserId, internalLanguage).toUserBalanceModel()
    }

    /**
     * The amount and the payment method are packed positionally into RechargeRequestJson. The
     * updated balance from the response is returned.
     */
    override suspend fun rechargeBalance(
        amount: Float,
        paymentMethodId: Int
    ): UserBalanceModel {
        val internalUserId = sharedPreferenceDataSource.getProfile()?.id
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalUserId == null || internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return userBalanceDataSource.recharge(internalUserId, internalLanguage, RechargeRequestJson(amount, paymentMethodId)).toUserBalanceModel()
    }

    /**
     * Only the autoTopUp flag is sent, and the full balance returned by the API is mapped back.
     */
    override suspend fun updateBalanceSettings(autoTopUp: Boolean): UserBalanceModel {
        val internalUserId = sharedPreferenceDataSource.getProfile()?.id
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalUserId == null || internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return userBalanceDataSource.updateBalanceSettings(
            internalUserId,
            internalLanguage,
            BalanceSettingsRequestJson(autoTopUp)
        ).toUserBalanceModel()
    }

    /**
     * Each recharge item copies amount, bonusAmount and currency into a RechargeModel. An empty
     * response yields an empty list.
     */
    override suspend fun getAvailableRecharges(): List<RechargeModel> {
        val internalUserId = sharedPreferenceDataSource.getProfile()?.id
        val internalLanguage = sharedPreferenceDataSource.getLanguage()
        if (internalUserId == null || internalLanguage == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        return userBalanceDataSource.getRechargeItems(internalUserId, internalLanguage).map {
            RechargeModel(
                amount = it.amount,
                bonusAmount = it.bonusAmount,
                currency = it.currency
            )
        }
    }

    /**
     * This extension is declared as a member, so it can only be called where a UsersBalanceGateway
     * is the receiver in scope. It copies the six balance fields one-to-one by name.
     */
    fun UserBalanceJson.toUserBalanceModel(): UserBalanceModel {
        return UserBalanceModel(
            autoTopUp = autoTopUp,
            autoTopUpAmount = autoTopUpAmount,
            currency = currency,
            giftMoney = giftMoney,
            minimalStartRideAmount = minimalStartRideAmount,
            money = money
        )
    }
}
