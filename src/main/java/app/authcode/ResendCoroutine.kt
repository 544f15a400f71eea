/*
 * Requests a fresh SMS code for the stored phone number and restarts the countdown timers with the
 * server's interval and expiry, both in seconds. A failure becomes an Error state, and Finished
 * follows a 500 ms pause either way.
 */
@file:JvmName("ResendCoroutine")

package app.authcode

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

suspend fun BaseViewModel.resend(viewModel: AuthCodeViewModel) {
    try {
        mutableState.postValue(BaseViewModel.UiState.Loading)
        val result = viewModel.requestAuthCodeBySms.validateSms(viewModel.authCodeDto.phoneNumber)
        viewModel.timer.startTimers(result.smsRequestInterval, result.smsExpired)
    } catch (throwable: Throwable) {
        mutableState.setValue(BaseViewModel.UiState.Error(throwable))
    } finally {
        delay(500)
        mutableState.postValue(BaseViewModel.UiState.Finished)
    }

}
