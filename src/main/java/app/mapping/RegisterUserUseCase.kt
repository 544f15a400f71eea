/*
 * Registers a user by name and phone number through ProfileRepository, returning its
 * RegistrationResult unchanged.
 */
package app.mapping

import app.gateway.ProfileRepository
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RegistrationResult

class RegisterUserUseCase(
    private val usersGateway: ProfileRepository
) {
    suspend fun register(
        userName: String,
        phoneNumber: PhoneNumber
    ): RegistrationResult {
        // Every non-digit is removed, so "(29) 123-45-67" becomes "291234567". The copy keeps the
        // other PhoneNumber fields as given.
        val phone = phoneNumber.localPhone.replace("\\D".toRegex(), "")
        val formattedNumber = phoneNumber.copy(localPhone = phone)

        val result = usersGateway.registerPhone(userName, formattedNumber)

        return result
    }
}
