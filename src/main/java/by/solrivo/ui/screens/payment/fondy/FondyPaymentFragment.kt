/*
 * Shows a payment checkout page in a JavaScript-enabled WebView backed by PaymentViewModel. The
 * PaymentInitFondyModel comes from the fragment arguments under "paymentInitModel". onViewCreated
 * attaches the binding to the view lifecycle and the view model, then installs
 * PaymentResultWebViewClient. Only the model's checkoutUrl is passed on, wrapped in an
 * InitFondyModelItem on mutableInitModel. Without the argument, mutableResult is cleared instead.
 */
package by.solrivo.ui.screens.payment.fondy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import app.databinding.WebPageBinding
import app.payment.fondy.InitFondyModelItem
import app.payment.fondy.PaymentResultWebViewClient
import app.payment.fondy.PaymentViewModel
import app.list.ObserverCallback
import extensions.clear
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class FondyPaymentFragment : BaseFragment<PaymentViewModel>() {

    /**
     * Assigned in onCreateView and must exist before onViewCreated reads it.
     */
    lateinit var binding: WebPageBinding

    private val paymentViewModel: PaymentViewModel by viewModel()

    override val viewModel: PaymentViewModel get() = paymentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fondy_payment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.fondyWebView.settings.javaScriptEnabled = true
        binding.fondyWebView.webViewClient = PaymentResultWebViewClient(this)
        binding.fondyWebView.webChromeClient = WebChromeClient()


        // A key whose value is not a PaymentInitFondyModel makes getParcelable return null, and
        // then nothing is posted or cleared.
        val requiredParams = arguments?.containsKey("paymentInitModel") == true

        if (requiredParams) {
            (arguments?.getParcelable<PaymentInitFondyModel>("paymentInitModel"))?.let { paymentInitFondyModel ->
                binding.viewModel?.run {
                    // Only checkoutUrl is taken from the argument. The initModel observer
                    // registered in bindAction sees the new value.
                    mutableInitModel.value = InitFondyModelItem(
                     paymentInitFondyModel.checkoutUrl
                    )
                }
            }
        } else {
            binding.viewModel?.run { mutableResult.clear() }
        }

    }

    /**
     * The result and initModel observers are bound to the view lifecycle, so a recreated view
     * registers them afresh.
     */
    override val bindAction: PaymentViewModel.() -> Unit = {
        result.observe(viewLifecycleOwner, FondyBackPressObserver(this@FondyPaymentFragment))
        initModel.observe(viewLifecycleOwner,
            ObserverCallback(this@FondyPaymentFragment, 7))
    }

}
