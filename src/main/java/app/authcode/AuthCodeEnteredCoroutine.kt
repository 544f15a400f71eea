/*
 * Confirms an entered SMS code. It posts Loading, registers the code with the stored phone number,
 * and fires the phone-status or other-status event according to the returned profile's auth
 * status. It then hands the messaging token request to TokenListener. Every failure becomes an
 * Error state, an InvalidSmsCodeError also clears the code input, and Finished is posted after 500
 * ms in every case.
 */
@file:JvmName("AuthCodeEnteredCoroutine")

package app.authcode

import app.exception.InvalidSmsCodeError
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.AuthStatus
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.dialog.SubscriptionMapper
import kotlinx.coroutines.delay

suspend fun BaseViewModel.authCodeEntered(
    viewModel: AuthCodeViewModel,
    smsCode: CharSequence
) {
    try {
        mutableState.postValue(BaseViewModel.UiState.Loading)

        val profile = viewModel.confirmAuthCode.register(
            smsCode.toString(),
            viewModel.phoneNumber.value!!
        ).profile

        SubscriptionMapper.trigger(if (profile.authStatus == AuthStatus.Phone) viewModel.phoneStatusEvent else viewModel.otherStatusEvent)

        with(FirebaseMessaging.getInstance()) {
            token.addOnCompleteListener(TokenListener<String>(viewModel))
        }
    } catch (throwable: Throwable) {
        if (throwable !is InvalidSmsCodeError) {
            viewModel.mutableState.value = BaseViewModel.UiState.Error(throwable)
        } else {
            viewModel.mutableState.value = BaseViewModel.UiState.Error(throwable)
            viewModel.codeInput.postValue("")
        }
    } finally {
        delay(500)
        mutableState.postValue(BaseViewModel.UiState.Finished)
    }
}
