/*
 * Loads the penalties for one date into a penalties list view model, while moving another view
 * model's UI state through Loading and then Finished.
 */
package app.penalties2

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PenaltyModel
import kotlinx.coroutines.delay

class PenaltiesLoader(
    private val viewModel: BaseViewModel,
    private val listViewModel: PenaltiesListViewModel,
    private val penaltyDate: Long
) {
    suspend fun load() {
        try {
            viewModel.mutableState.value = BaseViewModel.UiState.Loading

            val penalties: List<PenaltyModel> =
                listViewModel.penaltiesUseCase.ridesGateway.getRidePenalties(penaltyDate)

            listViewModel.mutablePenaltyList.value = penalties
        } catch (throwable: Throwable) {
            // Errors are posted to listViewModel's state, not to viewModel's.
            listViewModel.mutableState.postValue(BaseViewModel.UiState.Error(throwable))
        } finally {
            // Runs on both success and error: after a 500 ms pause, viewModel is set to Finished.
            delay(500)
            viewModel.mutableState.value = BaseViewModel.UiState.Finished
        }
    }
}
