/*
 * Runs the phone view model's next step: it requests an SMS auth code for the entered number,
 * reports loading, error and finished states through mutableState, and on success emits the number
 * with its code.
 */
@file:JvmName("NextClickCoroutine")

package app.phonevalidation

import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto
import kotlinx.coroutines.delay

suspend fun PhoneNumberViewModel.nextClickCoroutine() {
    try {
        try {
            mutableState.value = UiState.Loading
            val phoneNumber = PhoneNumber(selectedCountry.value!!.code, phoneInput.value!!)
            val authCode = requestAuthCodeBySms.validateSms(phoneNumber)
            mutableState.value = UiState.Finished
            authCodeEvent.value = AuthCodeDto(phoneNumber, authCode)
        } catch (throwable: Throwable) {
            mutableState.postValue(UiState.Error(throwable))
        }
        // Any posted error is overwritten by Finished half a second later.
        delay(500)
        mutableState.value = UiState.Finished
    } catch (throwable: Throwable) {
        delay(500)
        mutableState.value = UiState.Finished
        throw  throwable
    }
}
