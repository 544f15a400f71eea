package app.web

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel

/**
 * View model of the Alfa-Bank card page: the page's result, fired when it is left.
 */
class WebViewModel : BaseViewModel() {

    @JvmField
    val mutableResult = SingleLiveEvent<Unit>()
    val result: LiveData<Unit> = mutableResult
}
