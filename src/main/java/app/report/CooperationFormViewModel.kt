package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.livedata.SingleLiveEvent
import app.mapping.AppealSubmitter
import app.mapping.ReportObserver
import app.mapping.ReportSender
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ReportCategoryModel
import by.solrivo.domain.models.ReportModel

/**
 * The cooperation request form: the screen writes the typed message into the stored report through
 * reportUpdater, and sendReport submits it as an appeal under this category.
 */
class CooperationFormViewModel(
    val category: ReportCategoryModel,
    getStoredReport: ReportObserver,
    val reportUpdater: ReportSender,
    val appealSubmitter: AppealSubmitter
) : BaseViewModel() {

    val reportModel: LiveData<ReportModel> = getStoredReport.getReport()

    /**
     * The send button is enabled once the stored report holds a description.
     */
    val isEnabled: LiveData<Boolean> = reportModel.map { !it?.description.isNullOrEmpty() }

    /**
     * Fired by the back button.
     */
    val reportClickEvents = SingleLiveEvent<Unit>()
    val backEvents: LiveData<Unit> = reportClickEvents

    /**
     * Fired once the appeal has been submitted.
     */
    val dialog = SingleLiveEvent<Unit>()
    val successEvents: LiveData<Unit> = dialog

}
