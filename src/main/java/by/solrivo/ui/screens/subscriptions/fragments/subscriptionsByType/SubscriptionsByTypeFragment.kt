/*
 * Hosts a vertical list backed by a Koin-provided RecyclerViewModel. onCreateView inflates the
 * data-binding layout, and onViewCreated hands that binding the view lifecycle owner, the view
 * model and the list adapter. bindAction subscribes to the view model's back-press and view
 * events.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.databinding.RecyclerBinding
import app.list.ObserverCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import subscriptions.RecyclerViewModel
import subscriptions.SubscriptionByTypeAdapter
import ua.com.bikenow.R

class SubscriptionsByTypeFragment : BaseFragment<RecyclerViewModel>() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: RecyclerBinding

    private val recyclerViewModel by viewModel<RecyclerViewModel>()
    /**
     * The adapter is built lazily on first use in onViewCreated, then reused by this fragment
     * instance each time the view is recreated.
     */
    val adapter = lazy { SubscriptionByTypeAdapter(SubscriptionByTypeClickLambda(this)) }
    override val viewModel: RecyclerViewModel get() = recyclerViewModel

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; this must
     * run while a view exists.
     */
    override val bindAction: RecyclerViewModel.() -> Unit = {
        backPressEvent.observe(viewLifecycleOwner, SubscriptionsByTypeBackPressObserver(this@SubscriptionsByTypeFragment))
        viewEvents.observe(viewLifecycleOwner, ObserverCallback(this@SubscriptionsByTypeFragment, 12))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscriptions_by_type,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A null animator turns off change animations when items update.
            itemAnimator = null
            adapter = this@SubscriptionsByTypeFragment.adapter.value
        }
    }
}
