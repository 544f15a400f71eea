/*
 * Shows the list of events, binding the view model into the layout and filling the list from an
 * adapter that is given the view model and a click handler. Two of the view model's streams are
 * observed through the lambda returned by bindAction. The status bar turns white on each resume.
 */
package by.solrivo.ui.screens.menu.events.list

import ua.com.bikenow.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.list.FragmentObserver
import app.databinding.EventsListBinding
import app.events2.EventsAdapter
import app.events2.EventsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsListFragment : BaseFragment<EventsViewModel>() {

    override val viewModel: EventsViewModel by viewModel()

    private lateinit var binding: EventsListBinding
    /**
     * events goes to EventsListBackObserver and eventsLive to FragmentObserver, both with the
     * fragment as lifecycle owner.
     */
    private val viewModelObserver: (EventsViewModel) -> Unit = {
        it.events.observe(this, EventsListBackObserver<Any?>(this))
        it.eventsLive.observe(this, FragmentObserver(this, 2))
    }
    override val bindAction: (EventsViewModel) -> Unit get() = viewModelObserver

    /**
     * The adapter is created once per fragment instance and is reattached to each new view in
     * onViewCreated.
     */
    val adapterLazy by lazy { EventsAdapter(viewModel, EventsListItemClickHandler(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EventsListBinding>(inflater, R.layout.fragment_events_list, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding follows the list (its empty text) only with a lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // With no item animator, item changes appear without animation.
        binding.eventsList.itemAnimator = null
        binding.eventsList.adapter = adapterLazy
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            activity.window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
        }
    }

}
