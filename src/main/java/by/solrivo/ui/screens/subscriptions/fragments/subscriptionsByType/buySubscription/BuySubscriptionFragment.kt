/*
 * Drives a subscription purchase screen whose view model is built by Koin from the
 * subscriptionByTypeItem navigation argument. The fragment inflates its layout and binds the view
 * model into it. It sets a header title from the subscription type and attaches three vertical
 * lists to lazily created adapters for cities, durations and vehicle types. Each of the view
 * model's LiveData streams is observed through an observer class that receives the fragment, and
 * the system back press is sent to the view model's goBack instead of the default navigation.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseFragment
import by.solrivo.domain.models.SubscriptionType
import app.databinding.ListMotionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.subscription.BuySubscriptionFragmentArgs
import app.subscription.BuySubscriptionViewModel
import app.subscription.CityAdapter
import app.subscription.DurationAdapter
import app.subscription.VehicleTypeAdapter
import ua.com.bikenow.R

class BuySubscriptionFragment : BaseFragment<BuySubscriptionViewModel>() {
    /**
     * The args delegate is read only when the view model is first requested, so the arguments
     * bundle is already attached to the fragment by then.
     */
    override val viewModel by viewModel<BuySubscriptionViewModel> {
        parametersOf(args.subscriptionByTypeItem)
    }
    /**
     * Assigned in onCreateView and read in onViewCreated; touching it before onCreateView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListMotionBinding
    private val args by navArgs<BuySubscriptionFragmentArgs>()

    /**
     * These adapters are lazy at fragment scope, not view scope, so the same instance survives
     * view recreation and is attached again to each new RecyclerView.
     */
    val firstAdapter: CityAdapter by lazy {
        CityAdapter(CitySelectedLambda(this))
    }
    val thirdAdapter: VehicleTypeAdapter by lazy {
        VehicleTypeAdapter(VehicleTypeSelectedLambda(this))
    }

    val secondAdapter: DurationAdapter by lazy {
        DurationAdapter(SubscriptionParamsLambda(this))
    }

    /**
     * Reading viewLifecycleOwner throws IllegalStateException when no view exists, so this block
     * may run only between onCreateView and onDestroyView; the observers are removed automatically
     * when the view is destroyed.
     */
    override val bindAction: BuySubscriptionViewModel.() -> Unit = {
        cityPicked.observe(viewLifecycleOwner, CloseObserver(this@BuySubscriptionFragment))
        step.observe(viewLifecycleOwner, StepObserver(this@BuySubscriptionFragment))
        durationPicked.observe(viewLifecycleOwner, ChangePaymentMethodObserver(this@BuySubscriptionFragment))
        paymentResult.observe(viewLifecycleOwner, NavigateToMySubscriptionsObserver(this@BuySubscriptionFragment))
        cityItems.observe(viewLifecycleOwner, FillDataObserver(this@BuySubscriptionFragment))
        vehicleTypeItems.observe(viewLifecycleOwner, TypeInfoDialogObserver(this@BuySubscriptionFragment))
        durationItems.observe(viewLifecycleOwner, FillData2Observer(this@BuySubscriptionFragment))
        errorEvent.observe(viewLifecycleOwner, ShowConfirmationDialogObserver(this@BuySubscriptionFragment))
        vehicleTypePicked.observe(viewLifecycleOwner, ShowNoCardsErrorObserver(this@BuySubscriptionFragment))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_buy_subscription,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled from creation and scoped to the view lifecycle, so every back
        // press while this view is shown goes to goBack, and the callback is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.goBack()
            }
        })
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Any subscription type other than the three listed leaves the header text empty.
        binding.headerTitle.text = when (args.subscriptionByTypeItem.subscriptionType) {
            SubscriptionType.FreeStart -> getString(R.string.free_starts)
            SubscriptionType.FreeRideDuration -> getString(R.string.minutes_package)
            SubscriptionType.LimitedRideCount -> getString(R.string.rides_package)
            else -> ""
        }

        binding.firstList.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, item changes redraw in place without change animations.
            itemAnimator = null
            adapter = firstAdapter
        }
        binding.secondList.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = secondAdapter
        }
        binding.thirdList.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = thirdAdapter
        }
    }
}
