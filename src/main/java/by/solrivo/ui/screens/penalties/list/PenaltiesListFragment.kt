/*
 * Shows the penalties for one ride, whose id comes from the navigation arguments. The id reaches
 * the view model twice: once as a Koin constructor parameter and again on every onStart through
 * loadPenalties. onCreateView inflates the data-binding layout and assigns binding. onViewCreated
 * then attaches the lifecycle owner, the view model and the adapter. That is why binding must be
 * set before either of the later callbacks touches it.
 */
package by.solrivo.ui.screens.penalties.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentPenaltiesListBinding
import app.list.ObserverCallback
import app.penalties2.PenaltiesListAdapter
import app.penalties2.PenaltiesListFragmentArgs
import app.penalties2.PenaltiesListViewModel
import app.ui.base2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R

class PenaltiesListFragment : BaseFragment<PenaltiesListViewModel>() {

    private lateinit var binding: FragmentPenaltiesListBinding
    private val args: PenaltiesListFragmentArgs by navArgs()
    /**
     * Koin builds the view model lazily on first access, passing args.selectedRideId, so the
     * navigation arguments must already be attached at that point.
     */
    override val viewModel: PenaltiesListViewModel by viewModel {
        parametersOf(args.selectedRideId)
    }

    /**
     * This holds a Lazy, not an adapter. The adapter is built on the first .value call in
     * onViewCreated, using the already-created view model and a selection handler bound to this
     * fragment.
     */
    val adapter = lazy {
        PenaltiesListAdapter(viewModel, PenaltiesListSelectionHandler(this))
    }

    // Subscribes the fragment to the view model's live data
    override val bindAction: PenaltiesListViewModel.() -> Unit get() = {
        penalties.observe(this@PenaltiesListFragment, PenaltiesListBackPressObserver(this@PenaltiesListFragment))
        penaltyList.observe(this@PenaltiesListFragment, ObserverCallback(this@PenaltiesListFragment, 8))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_penalties_list,
            container,
            false
        )
        return binding.root
    }

    /**
     * onStart runs after onViewCreated, so binding.viewModel is set by then. If it were still
     * null, the safe call would skip the reload.
     */
    override fun onStart() {
        super.onStart()
        setupStatusBar()
        // Reload the penalties each time the screen becomes visible
        binding.viewModel?.loadPenalties(args.selectedRideId)
    }

    private fun setupStatusBar() {
        // activity is null when the fragment is detached, and in that case the status bar is left
        // unchanged.
        activity?.let {
            it.window?.statusBarColor = ContextCompat.getColor(it, android.R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { b ->
            b.setLifecycleOwner(this)
            b.viewModel = viewModel
            b.penaltiesList.adapter = adapter.value
        }
    }

}
