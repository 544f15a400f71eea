package app.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import app.mapping.UserProvider
import validation.EmailState

/**
 * The new e-mail dialog: the typed address, whether it can be sent, and the result of changeEmail.
 */
class EmailViewModel(val userProvider: UserProvider) : BaseViewModel() {

    @JvmField
    val email = MutableLiveData<String>()

    /**
     * Whether the typed address is a valid e-mail address, checked on every change.
     */
    val messageEvent: LiveData<EmailState> = email.map { SubscriptionMapper.validateEmail(it) }

    @JvmField
    val canSubmit: LiveData<Boolean> = messageEvent.map { it is EmailState.Valid }

    /**
     * Fired once the server has taken the new address.
     */
    @JvmField
    val dialog = SingleLiveEvent<Unit>()
    val resultEvent: LiveData<Unit> = dialog
}
