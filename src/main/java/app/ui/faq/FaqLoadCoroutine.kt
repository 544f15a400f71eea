/*
 * Loads FAQ entries from the gateway into itemsState, each as a FaqModelItem with false, and sets
 * Loading before and Finished after on uiStateHolder.
 */
package app.ui.faq

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

class FaqLoadCoroutine(private val uiStateHolder: BaseViewModel, private val viewModel: FaqViewModel) {
    suspend operator fun invoke(): Unit { viewModel.run {
        try {
            try {
                uiStateHolder.mutableState.value = BaseViewModel.UiState.Loading
                getFaqItems.faqsGateway.getFaqs()
                    .map { faq -> FaqModelItem(faq, false) }
                    .also { itemsState.value = it }
            } catch (e: Throwable) {
                mutableState.postValue(BaseViewModel.UiState.Error(e))
            }
        } finally {
            // Finished comes after a 500 ms pause on success or failure, and is set via value, so
            // invoke must run on the main thread.
            delay(500)
            uiStateHolder.mutableState.value = BaseViewModel.UiState.Finished
        }
    } }
}
