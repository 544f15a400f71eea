/*
 * Requests an SMS code for a phone number after stripping every non-digit character from its local
 * part, returning the repository's SmsValidInfo as is.
 */
package app.mapping

import app.gateway.ProfileRepository
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.SmsValidInfo

class ValidateSmsUseCase(private val usersGateway: ProfileRepository) {
    suspend fun validateSms(number: PhoneNumber): SmsValidInfo {
        val phone = number.localPhone.replace("\\D".toRegex(), "")
        val formattedNumber = number.copy(localPhone = phone)

        val smsValidInfo = usersGateway.requestSmsCode(formattedNumber)

        return smsValidInfo
    }
}
