/*
 * Hosts the report list screen: a data-bound layout whose RecyclerView gets its items from an
 * adapter, with the view model supplied through Koin. bindAction subscribes to the back, support
 * and action events. onCreateView inflates the binding, then onViewCreated hands it the lifecycle
 * owner, view model and adapter. onResume makes the status bar white each time the screen resumes.
 */
package by.solrivo.ui.screens.report.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.databinding.BaseCardsBinding
import app.list.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import reports.ReportListAdapter
import reports.ReportListViewModel
import ua.com.bikenow.R

class ReportListFragment : BaseFragment<ReportListViewModel>() {
    override val viewModel by lazy {
        getViewModel<ReportListViewModel>()
    }

    lateinit var binding: BaseCardsBinding

    override val bindAction: (ReportListViewModel) -> Unit = { viewModel ->
        viewModel.backEvent.observe(this@ReportListFragment, ReportListBackObserver(this@ReportListFragment))
        viewModel.supportEvent.observe(this@ReportListFragment, ReportListSupportObserver(this))
        viewModel.actionEvent.observe(this@ReportListFragment, FragmentObserver(this@ReportListFragment, 16))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sets the lateinit binding. Reading it before this runs throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_list, container, false)
        return binding.root
    }

    /**
     * Lazy, so one adapter instance lasts as long as the fragment and is attached again to each
     * new RecyclerView after the view is recreated.
     */
    val adapter by lazy { ReportListAdapter(CategorySelectionHandler(this)) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            activity.window?.statusBarColor =
                ContextCompat.getColor(activity, android.R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.rvList.adapter = adapter
    }


    override fun clearViewCache() {
    }
}
