/*
 * Shows one event's details, building its view model from the eventModel navigation argument and
 * binding that view model into the layout.
 */
package by.solrivo.ui.screens.menu.events.details

import ua.com.bikenow.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseFragment
import app.databinding.EventItemBinding
import eventdetails.EventDetailsArgs
import eventdetails.EventItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventDetailsFragment : BaseFragment<EventItem>() {

    private val argsLazy by navArgs<EventDetailsArgs>()
    /**
     * The navigation arguments are read only when the view model is first accessed, and the event
     * model is handed to the Koin definition as its parameter.
     */
    override val viewModel: EventItem by viewModel { parametersOf(argsLazy.eventModel) }

    private lateinit var binding: EventItemBinding
    /**
     * Subscribes EventDetailsBackObserver to the view model's closeAction, with the fragment as
     * lifecycle owner.
     */
    private val viewModelObserver: (EventItem) -> Unit = { it.closeAction.observe(this, EventDetailsBackObserver(this)) }
    override val bindAction: (EventItem) -> Unit get() = viewModelObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false inflates without attaching; the container only supplies layout parameters.
        val binding = DataBindingUtil.inflate<EventItemBinding>(inflater, R.layout.fragment_events_details, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This relies on onCreateView having set binding first.
        binding.eventItem = viewModel
    }

    override fun onResume() {
        super.onResume()
        // The status bar is reset to white on every resume, because the window belongs to the
        // hosting activity.
        activity?.let { activity ->
            activity.window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
        }
    }

}
