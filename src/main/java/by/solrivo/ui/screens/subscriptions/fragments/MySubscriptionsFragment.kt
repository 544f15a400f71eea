/*
 * Shows the user's subscriptions in a RecyclerView whose adapter shares the fragment's
 * SubscriptionHandler view model, which the layout also binds. The bindAction lambda attaches
 * observers to three view model streams for header requests, the subscription list and back
 * requests. onResume calls updateSubscriptions, so the data is requested again each time the
 * fragment returns to the foreground.
 */
package by.solrivo.ui.screens.subscriptions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseSubscriptionsBinding
import app.subscriptions.SubscriptionHandler
import app.subscriptions.SubscriptionsAdapter
import app.ui.base.ObserverCallback
import app.ui.base2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class MySubscriptionsFragment : BaseFragment<SubscriptionHandler>() {
    override val viewModel: SubscriptionHandler get() {
        return subscriptionsViewModel
    }

    private val subscriptionsViewModel: SubscriptionHandler by viewModel()

    /**
     * Built on first access, which happens in onViewCreated. It gets the view model and an empty
     * lambda.
     */
    val adapter: SubscriptionsAdapter by lazy {
        SubscriptionsAdapter(subscriptionsViewModel) { }
    }

    private lateinit var binding: BaseSubscriptionsBinding

    /**
     * All three observers use viewLifecycleOwner, which exists only while the fragment has a view.
     * They are therefore removed when the view is destroyed, and this lambda must run only after
     * the view is created.
     */
    private val viewModelObserver = { viewModel: SubscriptionHandler ->
        viewModel.let {
            it.headerRequest.observe(
                viewLifecycleOwner,
                OpenSubscriptionsByTypeObserver(this)
            )
            it.subscriptions.observe(viewLifecycleOwner, ObserverCallback(this, 13))
            it.backRequest.observe(viewLifecycleOwner, SubscriptionsBackPressObserver(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here and read in onViewCreated, which the fragment lifecycle
        // always calls after onCreateView returns.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_subscriptions,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        subscriptionsViewModel.updateSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.subscriptionsViewModel
        binding.subscriptionsList.layoutManager = LinearLayoutManager(context)

        // A null item animator turns off the default add, remove and change animations when list
        // items are refreshed.
        binding.subscriptionsList.itemAnimator = null
        binding.subscriptionsList.adapter = adapter
    }

    override val bindAction: (SubscriptionHandler) -> Unit get() {
        return viewModelObserver
    }
}
