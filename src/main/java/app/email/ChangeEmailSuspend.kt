/*
 * Changes the user's email as a suspend call: state goes to Loading, the entered address goes
 * through the user gateway, the dialog trigger fires on success, and any error is posted to
 * errorTarget before Finished is set.
 */
package app.email

import app.mapping.UserProvider
import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.ChangeEmailModel
import kotlinx.coroutines.delay

suspend fun changeEmail(
    baseViewModel: BaseViewModel,
    viewModel: EmailViewModel,
    errorTarget: Any,
) {


    try {
        baseViewModel.mutableState.value = BaseViewModel.UiState.Loading
        // A missing email throws here and ends up in the catch below like any gateway failure.
        val model = ChangeEmailModel(viewModel.email.value!!)
        val userProvider: UserProvider = viewModel.userProvider
        userProvider.userGateway.changeEmail(model)
        SubscriptionMapper.trigger(viewModel.dialog)

    } catch (error: Throwable) {
        (errorTarget as BaseViewModel).mutableState.postValue(BaseViewModel.UiState.Error(error))
    } finally {
        // The UI is released after a short pause, also when reporting the error fails
        delay(500L)
        baseViewModel.mutableState.value = BaseViewModel.UiState.Finished
    }
}
