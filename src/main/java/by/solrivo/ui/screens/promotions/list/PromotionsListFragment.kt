/*
 * Lists promotions in a RecyclerView. A lazily built PromotionsListAdapter shares listViewModel
 * with the layout and forwards clicks to PromotionsListClickHandler. bindActionBlock attaches two
 * observers for the base class to run. onResume also repaints the status bar white.
 */
package by.solrivo.ui.screens.promotions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.coupon.ScreenObserver
import app.databinding.RecyclerViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promotions2.PromotionsListAdapter
import app.promotions2.PromotionsListViewModel
import ua.com.bikenow.R

class PromotionsListFragment : BaseFragment<PromotionsListViewModel>() {

    private val listViewModel: PromotionsListViewModel by viewModel()
    /**
     * Built on first access, which is in onViewCreated. The same adapter then stays attached to
     * every RecyclerView this fragment inflates.
     */
    val adapter by lazy { PromotionsListAdapter(listViewModel, PromotionsListClickHandler(this)) }

    lateinit var binding: RecyclerViewBinding

    /**
     * Both observers use the fragment as owner. ScreenObserver gets the fragment and a fixed code.
     */
    private val bindActionBlock = { viewModel: PromotionsListViewModel ->
        viewModel.promotionsLiveData.observe(this, PromotionsListBackPressObserver(this))
        viewModel.promotionsItems.observe(this, ScreenObserver(this, 4))
    }

    override val viewModel: PromotionsListViewModel get() = listViewModel
    override val bindAction: (PromotionsListViewModel) -> Unit get() = bindActionBlock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotions_list, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white status bar is set again after returning from another
        // screen. If the fragment is detached or there is no window, the call is skipped.
        activity?.let { it.window?.statusBarColor = ContextCompat.getColor(it, android.R.color.white) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.viewModel = listViewModel
        // A null animator turns off the RecyclerView's item change, move and removal animations,
        // so updated rows redraw at once.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }
}
