/*
 * Reads the stored registration status once at construction and routes the splash screen by firing
 * one of four one-shot events. Every status except NotAuth and Unknown also starts a banner
 * refresh, and AuthFull additionally fetches the messaging token and passes it to updateDeviceId.
 */
package app.callback

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.RegistrationStatus
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import app.mapping.BannerUseCase
import app.mapping.CategoryStore
import app.mapping.DeviceIdUpdater

class SplashViewModel(
    getRegistrationStatus: CategoryStore,
    private val updateBanners: BannerUseCase,
    private val updateFcmToken: DeviceIdUpdater,
) : BaseViewModel() {

    /**
     * Typed as read-only LiveData but built as SingleLiveEvent, so init casts each back to fire
     * it.
     */
    val notAuthStatus: LiveData<Unit> = SingleLiveEvent()
    val authPhoneStatus: LiveData<Unit> = SingleLiveEvent()
    val authFullStatus: LiveData<Unit> = SingleLiveEvent()
    val wizardNotCompletedStatus: LiveData<Unit> = SingleLiveEvent()

    init {
        val status = getRegistrationStatus.store.registrationStatus
        when (status) {
            RegistrationStatus.NotAuth -> {
                (notAuthStatus as SingleLiveEvent<Unit>).call()
            }
            RegistrationStatus.AuthPhone -> {
                (authPhoneStatus as SingleLiveEvent<Unit>).call()
                refreshBanners()
            }
            RegistrationStatus.AuthFull -> {
                // The token arrives asynchronously, so authFullStatus fires before updateDeviceId
                // runs; its errors are only logged.
                FirebaseMessaging
                    .getInstance()
                    .token
                    .addOnSuccessListener { token ->
                        viewModelScope.launch {
                            try {
                                updateFcmToken.updateDeviceId(token)
                            } catch (e: Throwable) {
                                Timber.e(e)
                            }
                        }
                    }
                refreshBanners()
                (authFullStatus as SingleLiveEvent<Unit>).call()
            }
            RegistrationStatus.WizardNotCompleted -> {
                refreshBanners()
                (wizardNotCompletedStatus as SingleLiveEvent<Unit>).call()
            }
            // No event fires, so the screen gets no routing signal.
            RegistrationStatus.Unknown -> {
            }
        }
    }

    /**
     * Runs in viewModelScope, so it stops when the ViewModel is cleared; errors are logged, never
     * shown.
     */
    fun refreshBanners() {
        viewModelScope.launch {
            try {
                updateBanners.bannersGateway.updateBanners()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
