package app.ui.parking

import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel

/**
 * View model of the parking rules sheet: the close button's event.
 */
class CatalogViewModel : BaseViewModel() {

    @JvmField
    val closeCatalogEvent = SingleLiveEvent<Unit>()
}
