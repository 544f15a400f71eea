package report

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.mapping.ReportDetailStore
import app.mapping.ReportLister
import app.mapping.ReportSender
import app.mapping.VehicleLister
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ReportModel

/**
 * View model of the report host screen: it stores the report the flow starts with (about a ride,
 * a vehicle, or neither) and clears it when the flow ends.
 */
class ReportDetailViewModel(
    private val reportModel: ReportModel,
    private val reportSender: ReportSender,
    private val reportLister: ReportLister,
    @JvmField val vehicleLister: VehicleLister,
    @JvmField val reportDetailStore: ReportDetailStore
) : BaseViewModel() {

    /**
     * Fired once the report is stored and the category list can be shown.
     */
    private val mutableReportFinished = SingleLiveEvent<Unit>()
    val reportFinished: LiveData<Unit> = mutableReportFinished

    private val mutableReportError = SingleLiveEvent<Throwable>()
    val reportError: LiveData<Throwable> = mutableReportError

    fun loadRideReport(rideId: Long?, vehicleNumber: String?) {
        startReport(reportModel.copy(rideId = rideId, number = vehicleNumber))
    }

    fun loadVehicleReport(vehicleNumber: String?) {
        startReport(reportModel.copy(number = vehicleNumber))
    }

    private fun startReport(report: ReportModel) {
        try {
            reportSender.sendReport(report)
            mutableReportFinished.call()
        } catch (e: Throwable) {
            mutableReportError.value = e
        }
    }

    fun clearReport() {
        reportLister.reportGateway.clearReport()
    }
}
