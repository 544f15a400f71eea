/*
 * Saves the create-profile form through the gateway and fires profileSaved on success, with state
 * going Loading, Error on failure and Finished after 500 ms. JvmName exposes it to Java as
 * NextClickCoroutine.
 */
@file:JvmName("NextClickCoroutine")

package app.registration

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel.UiState
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.ChangeProfileModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CreateYourProfileViewModel.nextClick() {
    viewModelScope.launch {
        mutableState.postValue(UiState.Loading)
        try {
            changeProfile.usersGateway.updateProfile(
                ChangeProfileModel(
                    firstName.value?.trim() ?: "",
                    firstNameInput.value!!.trim(),
                    lastNameInput.value!!.trim(),
                    emailInput.value!!.trim(),
                    birthDateInput.value!!
                )
            )
            SubscriptionMapper.trigger(mutableProfileSaved)
        } catch (error: Throwable) {
            mutableState.value=(UiState.Error(error))
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }
}
