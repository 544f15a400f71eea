/*
 * Hosts the events screens in a navigation host and, when launched for the details destination,
 * asks the view model to load a single event by id. createIntent packs a NavDestination and an id
 * as extras, and onCreate reads them back after setting the layout and locating the navigation
 * controller. The lambda returned by binder subscribes a DispatchingObserver to the view model's
 * event stream, with the activity as lifecycle owner.
 */
package by.solrivo.ui.screens.menu.events

import ua.com.bikenow.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.base2.ViewModelActivity
import app.databinding.ActivityEventsBinding as FrameBinding
import app.events.EventsViewModel
import kotlinx.android.parcel.Parcelize
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsActivity : ViewModelActivity<EventsViewModel>() {
    companion object {
        /**
         * The extra keys here must match the ones read in onCreate; the id is stored even for the
         * list destination, where it is ignored.
         */
        fun createIntent(context: Context, navDestination: NavDestination, id: Long): Intent {
            val intent = Intent(context, EventsActivity::class.java)
            intent.putExtra("NAV_DESTINATION", navDestination)
            intent.putExtra("NAV_ID", id)
            return intent
        }
    }

    private lateinit var navController: NavController
    /**
     * Reading this before onCreate has run throws, since navController is lateinit.
     */
    val supportNavController: NavController get() = navController
    private val eventsViewModel: EventsViewModel by viewModel()
    override fun getViewModel(): EventsViewModel = eventsViewModel

    private val viewModelObserver: (EventsViewModel) -> Unit = { it.event.observe(this, DispatchingObserver(this, 5)) }
    override fun binder(): (EventsViewModel) -> Unit = viewModelObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_events)

        // The nav host fragment must already be in the inflated layout, so this lookup has to
        // follow setContentView.
        navController = findNavController(R.id.supportNavHostFragment)

        // With no extras or no destination this is null, and neither branch runs.
        val destination = intent.extras?.getParcelable<NavDestination>("NAV_DESTINATION")
        if (destination == NavDestination.DetailsDestination) {
            // Bundle.getLong returns 0 for a missing key, so a details intent without NAV_ID loads
            // id 0.
            intent.extras?.getLong("NAV_ID")?.let {
                viewModel.loadById(it)
            }
        } else if (destination == NavDestination.ListDestination) {
            // nothing to do for the list
        }
    }

    sealed class NavDestination : Parcelable {
        @Parcelize
        object ListDestination : NavDestination()

        @Parcelize
        object DetailsDestination : NavDestination()
    }

}
