/*
 * Loads the user's bonus balance when created and reports Loading, Error and then Finished through
 * the shared UI state. A second coroutine refreshes the profile, whose LiveData comes from the
 * profile provider.
 */
package ui.bonuses

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.ProfileProvider
import app.mapping.UserLogoutHandler
import app.mapping.UsersBalanceReader
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.UserBalanceModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BonusesViewModel(val getUserBalance: UsersBalanceReader,
                       getProfile: ProfileProvider,
                       updateProfile: UserLogoutHandler
) : BaseViewModel() {

    @JvmField
    val mutableBalance = SingleLiveEvent<Any>()
    val balance: LiveData<Any> = mutableBalance

    @JvmField
    val mutableMessage = SingleLiveEvent<String>()
    val message: LiveData<String> = mutableMessage

    @JvmField
    val userBalance = MutableLiveData<UserBalanceModel>()
    @JvmField
    val profile: LiveData<Profile> = getProfile.getProfile()

    init {
        viewModelScope.launch {
            try {
                // Set directly because viewModelScope runs on the main thread, so Loading is seen
                // before the request starts.
                mutableState.value = UiState.Loading
                val bal = getUserBalance.usersBalanceGateway.getBalance()
                userBalance.value = bal
            } catch (e: Throwable) {
                postError(e)
            } finally {
                // Keeps the UI locked for a short moment before unlocking it
                delay(500)
                // Runs after both success and failure, so the UI leaves the loading state 500 ms
                // later in either case.
                mutableState.value = BaseViewModel.UiState.Finished
            }
        }

        viewModelScope.launch {
            try {
                // Failures here are only logged; they never change the UI state.
                updateProfile.usersGateway.refreshProfile()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

}
