/*
 * Shows the recharge screen as a list. The Koin-provided RechargeViewModel feeds both a data-bound
 * layout and a RecyclerView adapter, and bindAction subscribes observers to the view model's
 * LiveData streams. onCreateView must inflate the binding before onViewCreated reads it, and the
 * adapter is built only when onViewCreated first asks for it.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import common.CloseEventObserver
import app.coupon.ScreenObserver
import app.databinding.ListScreenBindingBase
import app.list.ObserverCallback
import map.MapDataObserver
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recharge.NoOpBooleanObserver
import app.recharge.RechargeAdapter
import app.recharge.RechargeViewModel
import ua.com.bikenow.R

class RechargeFragment : BaseFragment<RechargeViewModel>() {

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment, so the same
     * instance survives configuration changes.
     */
    override val viewModel: RechargeViewModel by viewModel()

    /**
     * This is a Lazy object, not a delegated property. The adapter is created when value is read
     * in onViewCreated, and that instance is reused afterwards.
     */
    val adapterDelegate = lazy {
        RechargeAdapter(
            viewModel,
            BirthDatePickedHandler(this)
        )
    }

    lateinit var binding: ListScreenBindingBase

    /**
     * Eight of the nine subscriptions are tied to viewLifecycleOwner and stop when the view is
     * destroyed. screenEvent is tied to the fragment itself.
     */
    override val bindAction: (RechargeViewModel) -> Unit = {
        it.rechargeResult.observe(viewLifecycleOwner, RechargeResultObserver(this))
        it.canBuy.observe(viewLifecycleOwner, NoOpBooleanObserver.INSTANCE)
        it.selectedRechargeItem.observe(viewLifecycleOwner, MapDataObserver.IGNORE_ITEM)
        it.paymentResult.observe(viewLifecycleOwner, PaymentResultObserver(this))
        it.errorEvent.observe(viewLifecycleOwner, ErrorObserver(this))
        it.progress.observe(viewLifecycleOwner, ObserverCallback(this, 14))
        it.screenEvent.observe(this, ScreenObserver(this, 8))
        it.closeEvent.observe(viewLifecycleOwner, CloseEventObserver(this, 15))
        it.actionEvent.observe(viewLifecycleOwner, DispatchingObserver(this, 21))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recharge, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = this@RechargeFragment
            viewModel = this@RechargeFragment.viewModel

            // With no item animator, list updates redraw items in place without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapterDelegate.value
        }
    }
}
