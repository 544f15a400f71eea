package eventdetails

import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.EventModel

/**
 * View model of the event details screen: the event it shows, and the close button's event.
 */
class EventItem(@JvmField val event: EventModel) : BaseViewModel() {

    @JvmField
    val closeAction = SingleLiveEvent<Unit>()
}
