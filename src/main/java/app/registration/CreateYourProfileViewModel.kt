/*
 * Holds the state of the create-profile screen. Raw form inputs are mapped to validation LiveData,
 * and a merged LiveData turns the four results into one form-valid flag. Uploading an avatar is
 * launched here. Deleting the photo and saving the form are extension functions on this class that
 * follow the same Loading, Error and Finished steps and fire one-shot SingleLiveEvent signals.
 * Several fields are also exposed under second names that point to the same objects.
 */
package app.registration

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.ProfileProvider
import app.mapping.UserAccessor
import app.mapping.UserLister
import app.mapping.UserRepository
import app.mediator.merge
import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import app.ui.events.ViewEvent
import app.validation.state.NameValidationState
import app.validation.validate
import by.solrivo.domain.models.BirthDate
import by.solrivo.domain.models.Profile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import validation.EmailState

class CreateYourProfileViewModel(
    getProfile: ProfileProvider,
    val addAvatar: UserAccessor,
    val deleteAvatar: UserLister,
    val changeProfile: UserRepository
) : BaseViewModel() {

    @JvmField
    val profile: LiveData<Profile> = getProfile.getProfile()

    val mutableGalleryOpened = SingleLiveEvent<Unit>()
    val galleryOpened: LiveData<Unit> = mutableGalleryOpened

    val mutableIsLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val mutableAvatarChanged = SingleLiveEvent<Unit>()
    val avatarChanged: LiveData<Unit> = mutableAvatarChanged

                                      @Suppress("DEPRECATION")
    fun addAvatarEvent(uri: Uri, file: File?) {
        viewModelScope.launch {
            // Loading is queued with postValue, while Error is set directly, which needs the main
            // thread that viewModelScope launches on.
            mutableState.postValue(UiState.Loading)
            try {
                addAvatar.usersGateway.addAvatar(uri,file)
                // Fires only when the gateway call returns without throwing.
                SubscriptionMapper.trigger(mutableAvatarChanged)
            } catch (error: Throwable) {
                mutableState.value=(UiState.Error(error))
            } finally {
                // The 500 ms delay keeps Loading or Error visible briefly before Finished replaces
                // it.
                delay(500)
                mutableState.postValue(UiState.Finished)
            }
        }
    }

    val mutableAvatarDeleted = SingleLiveEvent<Unit>()
    val avatarDeleted: LiveData<Unit> = mutableAvatarDeleted


    /**
     * Holds the invite code, which is exposed as inviteCodeInput; nextClick sends it as the first
     * field, or an empty string when it was never set.
     */
    val firstName = MutableLiveData<String>()
    @JvmField
    val firstNameInput = MutableLiveData<String>()
    @JvmField
    val lastNameInput = MutableLiveData<String>()
    @JvmField
    val emailInput = MutableLiveData<String>()
    @JvmField
    val birthDateInput = MutableLiveData<BirthDate>()

    @Suppress("DEPRECATION")
    val firstNameValid: LiveData<NameValidationState> = firstNameInput.map {
        it.validate()
    }

    @Suppress("DEPRECATION")
    val lastNameValid: LiveData<NameValidationState> = lastNameInput.map {
        it.validate()
    }

    @Suppress("DEPRECATION")
    val birthDateValid: LiveData<ViewEvent> = birthDateInput.map {
        // The outer when has only an else branch, so the inner when decides: a date before now
        // gives RefreshEvent, while a null date or one not before now gives DismissEvent.
        when (it) {
            else -> when {
                it?.toDate()?.before(Date())?:false -> ViewEvent.RefreshEvent
                else -> ViewEvent.DismissEvent
            }
        }
    }

    @Suppress("DEPRECATION")
    val emailValid: LiveData<EmailState> = emailInput.map {
        SubscriptionMapper.validateEmail(it)
    }

    @Suppress("DEPRECATION")
    @JvmField
    val isFormValid: LiveData<Boolean> =
        merge(
            firstNameValid, lastNameValid, emailValid, birthDateValid
        ) {
            // The lambda reads each source's current value, so a field never entered leaves a null
            // value and the form stays invalid; a birth date counts as valid only as RefreshEvent.
            firstNameValid.value is NameValidationState.Valid &&
                lastNameValid.value is NameValidationState.Valid &&
                emailValid.value is EmailState.Valid &&
                birthDateValid.value is ViewEvent.RefreshEvent
        }

    val mutableNavigateBack = SingleLiveEvent<Unit>()
    val navigateBack: LiveData<Unit> = mutableNavigateBack

    val mutableProfileSaved = SingleLiveEvent<Unit>()
    val profileSaved: LiveData<Unit> = mutableProfileSaved

    /**
     * Fired by each choice in the avatar dialog, which closes it.
     */
    val disposables = SingleLiveEvent<Void>()
    val avatarDialogEvent: LiveData<Void> = disposables

    /**
     * Fired when taking a photo is chosen in the avatar dialog.
     */
    val mutableCameraOpened = SingleLiveEvent<Unit>()
    val cameraOpened: LiveData<Unit> = mutableCameraOpened

    /**
     * The names the layout and the screen use for fields above: the invite code, the avatar tap
     * (true when there is an avatar that can be deleted), the close button and the picked date.
     */
    @JvmField
    val inviteCodeInput = firstName
    @JvmField
    val avatarClickEvent = mutableIsLoading
    val avatarChangeEvent: LiveData<Boolean> = isLoading
    @JvmField
    val navigation = mutableNavigateBack
    val navigationEvent: LiveData<Unit> = navigateBack
    @JvmField
    val birthDate = birthDateInput
}
