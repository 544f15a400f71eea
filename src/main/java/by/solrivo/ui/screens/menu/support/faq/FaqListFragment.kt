/*
 * Shows the FAQ list in a RecyclerView bound to a FaqViewModel, and bindAction wires four of the
 * view model's live data streams to observers. onCreateView inflates the binding. onViewCreated
 * then attaches the view model and the single lazily built adapter, and onResume paints the status
 * bar white.
 */
package by.solrivo.ui.screens.menu.support.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.databinding.FaqBinding as FragmentFaqListBinding
import app.ui.faq.FaqAdapter
import app.ui.faq.FaqViewModel
import app.list.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class FaqListFragment : BaseFragment<FaqViewModel>() {

    /**
     * Assigned in onCreateView; every later use depends on that having run.
     */
    lateinit var binding: FragmentFaqListBinding

    private val faqViewModel by viewModel<FaqViewModel>()

    override val viewModel: FaqViewModel get() = faqViewModel

    /**
     * Built once per fragment instance and reused if the view is recreated; item selection goes to
     * a FaqItemSelectionHandler that holds this fragment.
     */
    val adapter by lazy { FaqAdapter(FaqItemSelectionHandler(this)) }

    override val bindAction: FaqViewModel.() -> Unit get() = {
        faqs.observe(this@FaqListFragment, FaqBackPressObserver<Any?>(this@FaqListFragment))
        items.observe(this@FaqListFragment, FragmentObserver(this@FaqListFragment, 6))
        errors.observe(this@FaqListFragment, FaqReportObserver<Any?>(this@FaqListFragment))
        loading.observe(this@FaqListFragment, FaqAppealsObserver<Any?>(this@FaqListFragment))
    }

    private fun handleAppealsList(status: FaqCategoryListStatus) {
        when (status) {
            is FaqCategoryListStatus.ListUpdated -> {
                // Swaps in the same adapter with false, so existing item views are kept rather
                // than recycled while the list is laid out again.
                binding.faqList.swapAdapter(adapter, false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faq_list,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached or has no window, leaving the status bar
        // color unchanged.
        val activity = activity ?: return
        val window = activity.window ?: return
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(activity, android.R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the view's lifecycle as owner, bound data stops updating once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // убираем дефолтную анимацию
        binding.faqList.itemAnimator = null
        binding.faqList.adapter = adapter
    }

    /**
     * The list's states that need the view rebuilt.
     */
    sealed class FaqCategoryListStatus {
        object ListUpdated : FaqCategoryListStatus()
    }
}
