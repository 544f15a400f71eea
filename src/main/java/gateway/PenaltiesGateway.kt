/*
 * Fetches penalties and pays them through the penalty API, converting each JSON record with the
 * shared mapPenalty. Both calls read the language from profile storage first and throw
 * IllegalStateException before any request when it is missing.
 */
package gateway

import app.datasource.PenaltyApi
import app.datasource.ProfileStorage
import app.gateway.PenaltyRepository
import app.ui.dialog.toDate
import by.solrivo.data.remote.json.models.request.PayForPenaltyJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import by.solrivo.domain.models.PayForPenalty
import by.solrivo.domain.models.PenaltyModel
import by.solrivo.domain.models.PenaltyStatus
import app.ui.dialog.BundleUtils

class PenaltiesGateway(
    val sharedPreferenceDataSource: ProfileStorage,
    val penaltiesDataSource: PenaltyApi,
) : PenaltyRepository {

    override suspend fun payPenalty(
        recordId: Long,
        penalty: PayForPenalty,
    ): PenaltyModel {
        val language = sharedPreferenceDataSource.getLanguage()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        // Only the payment method id goes in the request body, and the record id travels as a
        // separate argument.
        val penaltyJson = penaltiesDataSource.payPenalty(
                language, recordId,
                PayForPenaltyJson(
                        penalty.paymentMethodId
                )
        )
        return mapPenalty(penaltyJson)
    }

    /**
     * The created timestamp is converted with toDate only when present, so null stays null. Status
     * strings must match in exact lower case, "canceled" maps to Cancelled, and any other status
     * keeps its raw text in Other. All other fields are copied unchanged.
     */
    fun mapPenalty(penalty: PenaltyModelJson): PenaltyModel {
        return PenaltyModel(
                penalty.created?.toDate(),
                penalty.debitBalance,
                penalty.debitCash,
                penalty.description,
                penalty.currency,
                penalty.id,
                penalty.note,
                penalty.paidTime,
                penalty.penaltyId,
                penalty.penaltyName,
                penalty.rideId,
                when (penalty.status) {
                    "pending" -> PenaltyStatus.Pending
                    "canceled" -> PenaltyStatus.Cancelled
                    "paid" -> PenaltyStatus.Paid
                    else -> PenaltyStatus.Other(penalty.status)
                },
                penalty.totalAmount
        )
    }

    override suspend fun getPenalties(): List<PenaltyModel> {
        val language = sharedPreferenceDataSource.getLanguage()
        if (language == null) {
            throw IllegalStateException("SharedPreference unknown state")
        }
        // Each record is mapped in the order the API returns it.
        return penaltiesDataSource.getPenalties(language).map { mapPenalty(it) }
    }
}
