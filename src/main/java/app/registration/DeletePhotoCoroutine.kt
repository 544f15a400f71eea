/*
 * Deletes the user's avatar through the gateway, firing avatarChanged on success. The shared state
 * goes Loading, then Error if the call throws, then Finished after a 500 ms pause.
 */
package app.registration

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel.UiState
import app.ui.dialog.SubscriptionMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CreateYourProfileViewModel.deletePhoto() {
    viewModelScope.launch {
        mutableState.postValue(UiState.Loading)
        try {
            deleteAvatar.usersGateway.deleteAvatar()
            SubscriptionMapper.trigger(mutableAvatarChanged)
        } catch (error: Throwable) {
            mutableState.value = (UiState.Error(error))
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }
}
