/*
 * Submits a report as a suspend call: state goes to Loading, the model goes to the appeal
 * submitter, the dialog trigger fires on success, and any error is posted before Finished is set.
 */
package app.report

import app.mapping.AppealSubmitter
import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.ReportModel
import kotlinx.coroutines.delay

suspend fun sendReport(
    baseViewModel: BaseViewModel,
    viewModel: CooperationFormViewModel,
    model: ReportModel,
) {

    try {
        baseViewModel.mutableState.value = BaseViewModel.UiState.Loading
        val appealSubmitter: AppealSubmitter = viewModel.appealSubmitter
        appealSubmitter.submitAppeal(model)

        SubscriptionMapper.trigger(viewModel.dialog)
    } catch (error: Throwable) {
        // The error is posted to viewModel's state, while Loading and Finished go to
        // baseViewModel's.
        viewModel.mutableState.postValue(BaseViewModel.UiState.Error(error))
    } finally {
        // The UI is released after a short pause, also when reporting the error fails
        delay(500L)
        baseViewModel.mutableState.value = BaseViewModel.UiState.Finished
    }
}
