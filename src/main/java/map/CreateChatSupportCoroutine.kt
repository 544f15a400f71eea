/*
 * Files a support appeal with category 15, then starts the support-chat action in a separate
 * coroutine, so this function does not wait for it. Loading is set on the first view model, while
 * a failure from the appeal is posted to the second. After a 500 ms pause, Finished is set
 * whatever the outcome.
 */
@file:JvmName("CreateChatSupportCoroutine")

package map

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ReportModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun createChatSupportCoroutine(lazyOf: BaseViewModel, viewModel: MapViewModel) {
    try {
        lazyOf.mutableState.value = BaseViewModel.UiState.Loading
        val data: ReportModel = ReportModel(categoryId = 15)
        viewModel.postComplaint.submitAppeal(data)
        viewModel.viewModelScope.launch(block = { OpenChatWithSupportAction(viewModel, viewModel).execute() })
    } catch (t: Throwable) {
        viewModel.mutableState.value = BaseViewModel.UiState.Error(t)
    } finally {
        delay(500L)
        lazyOf.mutableState.value = BaseViewModel.UiState.Finished
    }
}
