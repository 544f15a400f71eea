package viewmodels

import app.mapping.ReportLister
import app.mapping.ReportSender
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ReportModel

/**
 * View model of the cooperation host screen: it stores an empty report for the cooperation form
 * to fill, and clears it when the flow ends.
 */
class CooperationViewModel(
    reportModel: ReportModel,
    reportSender: ReportSender,
    private val reportLister: ReportLister
) : BaseViewModel() {

    init {
        reportSender.sendReport(reportModel)
    }

    fun clearReport() {
        reportLister.reportGateway.clearReport()
    }
}
