/*
 * Shows history entries in the RecyclerView of fragment_history_list. A HistoryListAdapter, built
 * from the fragment's view model and a HistoryListItemClickHandler, feeds the list. The binding
 * and the adapter are attached in onViewCreated. bindAction observes historyUrl and historyItems
 * with the fragment as the lifecycle owner.
 */
package by.solrivo.ui.screens.menu.history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.list.FragmentObserver
import app.databinding.RecyclerBindingBase
import app.screens.history.HistoryItemViewModel
import app.screens.history.HistoryListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class HistoryListFragment : BaseFragment<HistoryItemViewModel>() {

    lateinit var binding: RecyclerBindingBase

    private val historyItemViewModel: HistoryItemViewModel by viewModel()
    override val viewModel: HistoryItemViewModel get() = historyItemViewModel

    /**
     * The adapter is built once per fragment instance, on first access in onViewCreated, so a
     * recreated view gets the same adapter.
     */
    val adapter: HistoryListAdapter by lazy {

        HistoryListAdapter(
            viewModel,
            HistoryListItemClickHandler(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_history_list,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // HistoryDetailsFragment makes the shared window's status bar transparent, so white is set
        // again whenever this list resumes.
        activity?.window?.statusBarColor = ContextCompat.getColor(activity!!, android.R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.historyRecycler.adapter = adapter
    }


    override val bindAction: (HistoryItemViewModel) -> Unit = {
        it.historyUrl.observe(this, HistoryListBackObserver(this))
        it.historyItems.observe(this, FragmentObserver(this, 3))
    }

}
