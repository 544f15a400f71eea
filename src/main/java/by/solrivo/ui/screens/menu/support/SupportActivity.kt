/*
 * Hosts the support screens in a navigation host and, on first launch, jumps to the screen named
 * by the intent. Callers build the intent with createIntent, which packs a NavDestination and an
 * id. onCreate reads them back only after the navigation controller is found, so that controller
 * exists before any navigate call. The complaint view model is handed to the base class through
 * getViewModel, and its items feed an observer callback in binder.
 */
package by.solrivo.ui.screens.menu.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import androidx.navigation.Navigation
import androidx.navigation.NavController
import app.databinding.SingleFrameBinding as ActivitySupportBinding
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import app.complaint.ComplaintViewModel
import app.complaint.openDetails
import app.list.ObserverCallback

class SupportActivity : ViewModelActivity<ComplaintViewModel>() {

    /**
     * Set in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var supportNavController: NavController

    private val complaintViewModel by viewModel<ComplaintViewModel>()

    override fun getViewModel(): ComplaintViewModel = complaintViewModel

    override fun binder(): ComplaintViewModel.() -> Unit = {
        items.observe(this@SupportActivity, ObserverCallback(this@SupportActivity, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivitySupportBinding = DataBindingUtil.setContentView(this, R.layout.activity_support)
        binding.lifecycleOwner = this

        // The content view must be set first, since the nav host fragment lives in that layout.
        supportNavController = Navigation.findNavController(this, R.id.supportNavHostFragment)

        // This runs only on the first onCreate, not on recreation, since the restored back stack
        // already holds the destination. With no destination extra, nothing below runs.
        if (savedInstanceState == null) intent.extras?.getParcelable<NavDestination>(KEY_NAV_DESTINATION)?.let {
            when (it) {
                NavDestination.OpenAppeals -> {
                    supportNavController.navigate(R.id.openAppealsListFragment, null, null)
                }
                NavDestination.OpenDetails -> {
                    // getLong never yields null, so this block runs whenever extras exist; a
                    // missing id reads as 0, which leads to openDetails(0).
                    intent.extras?.getLong(KEY_NAV_ID)?.let { id ->
                        viewModel.viewModelScope.launch { viewModel.openDetails(id) }
                    }
                }
                NavDestination.OpenDefault -> Unit
            }
        }
    }

    companion object {

        private const val KEY_NAV_DESTINATION = "NAV_DESTINATION"
        private const val KEY_NAV_ID = "NAV_ID"

        /**
         * Both extras are always written, but onCreate reads the id only for OpenDetails and
         * ignores it for the other destinations.
         */
        fun createIntent(context: Context, navDestination: NavDestination, id: Long): Intent {
            return Intent(context, SupportActivity::class.java).also {
                it.putExtra(KEY_NAV_DESTINATION, navDestination)
                it.putExtra(KEY_NAV_ID, id)
            }
        }
    }

    /**
     * Parcelable so that a destination can travel as an intent extra; each case is a stateless
     * object.
     */
    sealed class NavDestination : Parcelable {
        @Parcelize
        object OpenDefault : NavDestination()

        @Parcelize
        object OpenAppeals : NavDestination()

        @Parcelize
        object OpenDetails : NavDestination()
    }
}
