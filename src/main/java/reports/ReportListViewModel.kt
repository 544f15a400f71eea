package reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.ReportDetailStore
import app.mapping.ReportObserver
import app.mapping.ReportSender
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ReportCategoryModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The report categories, loaded when the view model is created. A picked category is written
 * into the stored report through selectedReport and reportUpdates.
 */
class ReportListViewModel(
    private val reportDetailStore: ReportDetailStore,
    @JvmField val selectedReport: ReportObserver,
    @JvmField val reportUpdates: ReportSender
) : BaseViewModel() {

    private val mutableCategories = MutableLiveData<List<ReportCategoryModel>>()
    val actionEvent: LiveData<List<ReportCategoryModel>> = mutableCategories

    /**
     * Fired by the support button.
     */
    @JvmField
    val contactLink = SingleLiveEvent<Unit>()
    val supportEvent: LiveData<Unit> = contactLink

    /**
     * Fired by the back button.
     */
    @JvmField
    val reportLink = SingleLiveEvent<Unit>()
    val backEvent: LiveData<Unit> = reportLink

    init {
        viewModelScope.launch {
            mutableState.value = UiState.Loading
            try {
                mutableCategories.value = reportDetailStore.reportGateway.getReportCategories()
            } catch (e: Throwable) {
                postError(e)
            } finally {
                delay(500)
                mutableState.value = UiState.Finished
            }
        }
    }
}
