/*
 * Presents a bottom sheet that lists payment methods from PaymentMethodsViewModel. onCreateView
 * inflates the data-bound layout. onViewCreated then links the binding to the view lifecycle and
 * the view model, subscribes to the state, loading, paymentMethods and selection streams, and
 * attaches the lazily created adapter. A change in loading closes the sheet, and a selection
 * navigates to the payment graph.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge.changePaymentDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.coupon.ScreenObserver
import app.databinding.BaseListBinding
import app.list.ObserverCallback
import by.solrivo.domain.models.PaymentMethodModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.methods.PaymentMethodsAdapter
import payment.methods.PaymentMethodsViewModel
import ua.com.bikenow.R
import app.ui.BaseBottomSheet

class ChangePaymentMethodDialogFragment : BaseBottomSheet() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Applies the bottom-sheet dialog style to the dialog this sheet creates.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val viewModel: PaymentMethodsViewModel by viewModel()

    lateinit var binding: BaseListBinding

    /**
     * Built when value is first read in onViewCreated. PaymentMethodClickHandler receives this
     * sheet so it can act on item clicks.
     */
    val adapter = lazy {
        PaymentMethodsAdapter(
            viewModel,
            PaymentMethodClickHandler(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_change_payment_method,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding to viewLifecycleOwner makes data-bound LiveData expressions stop updating once
        // the sheet's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 9))

        // dismiss runs on every emission, whatever the value, including null.
        binding.viewModel?.loading?.observe(viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    dismiss()
                }
            })

        binding.viewModel?.paymentMethods?.observe(viewLifecycleOwner, ObserverCallback(this, 15))

        // The emitted method is not read. Any change, even null, navigates to graphPayment with no
        // arguments or navigation options.
        binding.viewModel?.selection?.observe(viewLifecycleOwner, object : Observer<PaymentMethodModel?> {
            override fun onChanged(t: PaymentMethodModel?) {
                this@ChangePaymentMethodDialogFragment.findNavController().navigate(R.id.graphPayment, null, null)
            }
        })

        binding.recyclerView.adapter = adapter.value
    }
}
