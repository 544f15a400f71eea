package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RefreshListBinding
import app.list.FragmentObserver
import app.ui.base2.BaseFragment
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import ui.paymentcards.PaymentCardsAdapter
import ui.paymentcards.PaymentCardsViewModel

/**
 * The user's payment cards: a tap makes a card the default one, its delete area deletes it, the
 * add row opens the payment method choice (openChargeFragment), the banner opens its page. The
 * list is loaded each time the screen is shown, so a card added meanwhile appears.
 */
class PaymentCardsFragment : BaseFragment<PaymentCardsViewModel>() {

    lateinit var binding: RefreshListBinding

    override val viewModel: PaymentCardsViewModel by viewModel()

    val adapter by lazy {
        PaymentCardsAdapter(viewModel, PaymentCardsSelectLambda(this), PaymentCardsDefaultLambda(this))
    }

    override val bindAction: PaymentCardsViewModel.() -> Unit = {
        actions.observe(viewLifecycleOwner, PaymentCardsBackObserver(this@PaymentCardsFragment))
        navigation.observe(viewLifecycleOwner, PaymentCardsDefaultToastObserver(this@PaymentCardsFragment))
        networkErrorEvents.observe(viewLifecycleOwner, PaymentCardsOpenChargeObserver(this@PaymentCardsFragment))
        paymentMethods.observe(viewLifecycleOwner, FragmentObserver(this@PaymentCardsFragment, 5))
        bannerViewedEvent.observe(viewLifecycleOwner, DispatchingObserver(this@PaymentCardsFragment, 9))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_cards, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.listView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPaymentMethods()
    }
}
