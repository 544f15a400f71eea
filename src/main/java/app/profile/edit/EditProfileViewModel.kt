/*
 * Backs a profile editing screen: on creation it asks the gateway to refresh the profile and
 * copies the first loaded names into editable fields, which are then compared with the stored
 * profile to tell whether there are unsaved edits. Each action (resend verification e-mail, save
 * names, delete or add an avatar) runs in viewModelScope with the same sequence: post Loading,
 * call a gateway, fire a one-shot event on success, set Error on any throwable, then post Finished
 * after a half-second pause. Outcome events are SingleLiveEvents exposed through read-only
 * LiveData getters.
 */
package app.profile.edit

import timber.log.Timber
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SelfRemovingObserver
import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import app.mapping.ProfileProvider
import app.mapping.UserAccessor
import app.mapping.UserHolder
import app.mapping.UserLister
import app.mapping.UserLogoutHandler
import app.mapping.UserRepository
import app.mediator.merge
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.Profile
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditProfileViewModel(
    getProfile: ProfileProvider,
    private val addAvatar: UserAccessor,
    private val deleteAvatar: UserLister,
    private val updateProfile: UserLogoutHandler,
    private val resendVerificationEmail: UserHolder,
    private val changeProfile: UserRepository
) : BaseViewModel() {

    @JvmField
    val profile = getProfile.getProfile()
    @JvmField
    val firstName = MutableLiveData<String>()
    @JvmField
    val lastName = MutableLiveData<String>()
    @JvmField
    val hasChanges: LiveData<Boolean> = merge(firstName, lastName, profile) {
        firstName.value != profile.value?.firstName || lastName.value != profile.value?.lastName
    }

    val uiState: LiveData<UiState>
        get() = uiStateEvent
    private val uiStateEvent = SingleLiveEvent<UiState>()

    val toast: LiveData<Any>
        get() = toastEvent
    private val toastEvent = SingleLiveEvent<Any>()

    val resendStatus: LiveData<Any>
        get() = resendEvent
    private val resendEvent = SingleLiveEvent<Any>()

    val loading: LiveData<Boolean>
        get() = loadingEvent
    private val loadingEvent = SingleLiveEvent<Boolean>()

    val changeStatus: LiveData<Any>
        get() = changeEvent
    private val changeEvent = SingleLiveEvent<Any>()

    val deleteStatus: LiveData<Any>
        get() = deleteEvent
    private val deleteEvent = SingleLiveEvent<Any>()

    val avatarStatus: LiveData<Any>
        get() = avatarEvent
    private val avatarEvent = SingleLiveEvent<Any>()

    /**
     * The screen's clicks (see the profile form binding): back, the e-mail change, the avatar (with
     * whether one is set); and the avatar dialog's choices.
     */
    @JvmField
    val saveClickEvent = SingleLiveEvent<Unit>()

    @JvmField
    val editPhoneEvent = SingleLiveEvent<Unit>()

    @JvmField
    val avatarClickEvent = SingleLiveEvent<Boolean>()

    @JvmField
    val closeAvatarDialog = SingleLiveEvent<Unit>()

    @JvmField
    val takePhoto = SingleLiveEvent<Unit>()

    @JvmField
    val choosePhoto = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            try {
                // A failed refresh is only logged, so the screen keeps working with whatever the
                // profile LiveData already holds.
                updateProfile.usersGateway.refreshProfile()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
        // Fills the editable name fields from the first loaded profile, then stops observing
        @Suppress("UNCHECKED_CAST")
        profile.observeForever(SelfRemovingObserver({ loaded: Any? ->
            firstName.value = (loaded as Profile?)?.firstName
            // The cast on the previous line smart-casts loaded here; a null profile clears both
            // fields.
            lastName.value = loaded?.lastName
        }, profile as LiveData<Any>))
    }

    fun performResendVerificationEmail() = viewModelScope.launch {
        try {
            // Loading is posted, while Error is set directly and Finished is posted after the
            // pause, so an error is shown before Finished arrives.
            mutableState.postValue(UiState.Loading)
            resendVerificationEmail.usersGateway.resendVerificationEmail()
            resendEvent.call()
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        } finally {
            // Runs after success and failure alike, keeping the Loading or Error state for at
            // least 500 ms before Finished.
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }

    fun performChangeProfile() = viewModelScope.launch {
        try {
            mutableState.postValue(UiState.Loading)
            // A null field makes the !! throw, which the catch below reports as Error; names are
            // trimmed only here, so " Ann " is sent as "Ann".
            val changeProfileModel = ChangeProfileModel(
                firstName = firstName.value!!.trim(),
                lastName = lastName.value!!.trim()
            )
            changeProfile.usersGateway.updateProfile(changeProfileModel)
            changeEvent.call()
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }

    fun deletePhoto() = viewModelScope.launch {
        try {
            mutableState.postValue(UiState.Loading)
            deleteAvatar.usersGateway.deleteAvatar()
            // Deletion is reported on avatarStatus, the same event that adding a new avatar fires.
            avatarEvent.call()
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }

    /**
     * Unlike the other actions this returns Unit rather than the Job; the nullable file is passed
     * to the gateway unchanged.
     */
    fun addAvatarEvent(uri: Uri, file: File?) {
        viewModelScope.launch {
            try {
                mutableState.postValue(UiState.Loading)
                addAvatar.usersGateway.addAvatar(uri, file)
                avatarEvent.call()
            } catch (e: Throwable) {
                mutableState.value = UiState.Error(e)
            } finally {
                delay(500)
                mutableState.postValue(UiState.Finished)
            }
        }
    }
}
