/*
 * Hosts the report flow: the companion builders pack a destination, an optional ride id and a
 * vehicle number into intent extras, and onCreate reads them back to choose which load call the
 * Koin-provided ReportDetailViewModel gets. The view model is built from a ReportModel holding the
 * vehicle number extra, and binder routes its finish and error events to observers. The navigation
 * controller exists only after onCreate has set the content view, and the stored report is cleared
 * when the activity is destroyed.
 */
package by.solrivo.ui.screens.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.ReportModel
import callbacks.ActivityObserver
import app.databinding.BaseFrameBinding
import kotlinx.android.parcel.Parcelize
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import report.ReportDetailViewModel
import ua.com.bikenow.R

class ReportActivity : ViewModelActivity<ReportDetailViewModel>() {

    /**
     * Parcelable so that a destination can travel as the "NAV_DESTINATION" extra; each case is a
     * field-less object, so the when in onCreate matches it directly.
     */
    sealed class NavDestination : Parcelable {
        @Parcelize object RideReportDestination : NavDestination()
        @Parcelize object VehicleReportDestination : NavDestination()
        @Parcelize object DefaultReportDestination : NavDestination()
    }

    override fun binder(): (ReportDetailViewModel) -> Unit = {
        it.reportFinished.observe(this, DispatchingObserver(this, 18))
        it.reportError.observe(this, ActivityObserver(this, 13))
    }

    /**
     * Created lazily on first access; the vehicle number is null when the activity was started
     * through createDefaultIntent, which sets no such extra.
     */
    private val reportDetailViewModel: ReportDetailViewModel by viewModel {
        parametersOf(ReportModel(
            number = intent.getStringExtra("EXTRA_REPORT_VEHICLE_NUMBER")
        ))
    }
    override fun getViewModel(): ReportDetailViewModel = reportDetailViewModel

    private lateinit var navController: NavController
    /**
     * Reading this before onCreate has assigned navController throws, because the backing property
     * is lateinit.
     */
    val supportNavController: NavController get() = navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findNavController, since the nav host fragment has to be
        // in the view hierarchy to be found.
        val binding = DataBindingUtil.setContentView<BaseFrameBinding>(this, R.layout.activity_report)
        binding.lifecycleOwner = this
        navController = findNavController(R.id.reportNavHostFragment)
        // Yields null when the extra is missing, for example when createReportIntent got a null
        // destination; the null branch then loads nothing.
        when (intent.extras?.getParcelable<NavDestination>("NAV_DESTINATION")) {
            NavDestination.RideReportDestination -> {
                // The ride id is only put when it is non-null, so this check stops a load with the
                // 0L default; createReportIntent(ctx, RideReportDestination, null, "A1") loads no
                // report at all.
                if (intent.hasExtra("EXTRA_REPORT_RIDE_ID"))
                    viewModel.loadRideReport(
                        intent.getLongExtra("EXTRA_REPORT_RIDE_ID", 0L),
                        intent.getStringExtra("EXTRA_REPORT_VEHICLE_NUMBER")
                    )
            }
            NavDestination.VehicleReportDestination -> {
                val vehicleNumber = intent.getStringExtra("EXTRA_REPORT_VEHICLE_NUMBER")
                viewModel.loadVehicleReport(vehicleNumber)
            }
            NavDestination.DefaultReportDestination -> {
                // The default intent carries neither a ride id nor a vehicle number, so both
                // arguments are null.
                viewModel.loadRideReport(null, null)
            }
            null -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored report is cleared with the activity, not the view model.
        viewModel.clearReport()
    }

    companion object {
        @JvmStatic
        fun createReportIntent(
            context: Context,
            navDestination: NavDestination?,
            rideId: Long?,
            vehicleNumber: String
        ): Intent = Intent(context, ReportActivity::class.java).apply {
            // Leaving the extra out for a null rideId is what makes hasExtra false in onCreate.
            rideId?.let { putExtra("EXTRA_REPORT_RIDE_ID", it) }
            putExtra("NAV_DESTINATION", navDestination)
            putExtra("EXTRA_REPORT_VEHICLE_NUMBER", vehicleNumber)
        }

        @JvmStatic
        fun createDefaultIntent(
            context: Context
        ): Intent = Intent(context, ReportActivity::class.java).apply {
            putExtra("NAV_DESTINATION", NavDestination.DefaultReportDestination)
        }
    }
}
