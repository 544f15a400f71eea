/*
 * Loads the promotions list: it sets Loading, fetches the promotions from the repository, and
 * publishes them sorted by PromotionIdComparator. On failure it reports Error, and in every case
 * it sets Finished after a 500 ms pause.
 */
package app.promotions2

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PromotionDetailsModel
import kotlinx.coroutines.delay

suspend fun BaseViewModel.promotionsListLoad(viewModel: PromotionsListViewModel) {
    try {
        mutableState.value = BaseViewModel.UiState.Loading
        val fetchedPromotions = viewModel.getPromotionItems.repository.getPromotions()
        viewModel.promotionsItemsMutable.value = fetchedPromotions.sortedWith(PromotionIdComparator<PromotionDetailsModel>() as Comparator<PromotionDetailsModel>)
    } catch (e: Throwable) {
        // The Error goes through postValue on the passed view model's state, while Loading and
        // Finished use direct assignment on the receiver's state.
        viewModel.mutableState.postValue(BaseViewModel.UiState.Error(e))
    } finally {
        // The pause also runs after a failure, so Finished always arrives at least 500 ms after
        // the fetch ends.
        delay(500)
        mutableState.value = BaseViewModel.UiState.Finished
    }
}
