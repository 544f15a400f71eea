package app.logout

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.mapping.CategoryListStore
import app.ui.base2.BaseViewModel

/**
 * The profile menu: its items, and the logout event.
 */
class CategoryListViewModel(categoryListStore: CategoryListStore) : BaseViewModel() {

    val menuItems: LiveData<List<TitleViewModel>> = categoryListStore.itemsGateway.observeItems()

    @JvmField
    val logoutEvent = SingleLiveEvent<Unit>()
}
