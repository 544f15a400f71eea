/*
 * Inflates the payment card selector layout and binds it to a Koin-provided PaymentPresenter.
 * BaseFragment receives the presenter through viewModel and the observer wiring through
 * bindAction. onCreateView must assign binding before onViewCreated reads it.
 */
package by.solrivo.ui.screens.payment.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.ui.base.ObserverCallback
import app.databinding.ProfileBaseBinding
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.coroutines.PaymentPresenter
import ua.com.bikenow.R

class PaymentCardSelectorFragment : BaseFragment<PaymentPresenter>() {

    /**
     * Koin resolves this lazily from the fragment's ViewModelStore, so the same instance survives
     * configuration changes.
     */
    private val presenter: PaymentPresenter by viewModel()

    lateinit var binding: ProfileBaseBinding

    /**
     * Registers three observers on viewLifecycleOwner, so they stop when the view is destroyed.
     * Invoking this block before a view exists throws IllegalStateException.
     */
    private val bindActionBlock = { viewModel: PaymentPresenter ->
        viewModel.backPressLiveData.observe(viewLifecycleOwner, PaymentCardSelectorBackPressObserver(this))
        viewModel.callbackLiveData.observe(viewLifecycleOwner, ObserverCallback(this, 7))
        viewModel.dispatchLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 12))
    }

    override val viewModel: PaymentPresenter get() = presenter

    override val bindAction: (PaymentPresenter) -> Unit get() = bindActionBlock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_card_selector, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment as lifecycle owner so LiveData expressions in the layout refresh while
        // it is active.
        binding.setLifecycleOwner(this)
        binding.setProfile(presenter)
    }
}
