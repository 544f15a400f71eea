/*
 * Shows a checkout page in a JavaScript-enabled WebView backed by LiqPayViewModel, using a
 * PaymentInitLiqPayModel read from the "paymentInitModel" argument. The binding is inflated in
 * onCreateView. onViewCreated then binds the lifecycle and view model and installs
 * LiqPayWebViewClient. The model is turned into a LiqPayCheckoutEvent on mutableCheckoutEvent, or
 * mutableResult is cleared when the argument is absent.
 */
package by.solrivo.ui.screens.payment.liqpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.payment.models.PaymentInitLiqPayModel
import app.coupon.ScreenObserver
import app.databinding.FragmentLiqpayPaymentBinding
import liqpay.LiqPayCheckoutEvent
import liqpay.LiqPayViewModel
import liqpay.LiqPayWebViewClient
import extensions.clear
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class LiqPayFragment : BaseFragment<LiqPayViewModel>() {

    /**
     * Lateinit: only valid between onCreateView and the view's destruction.
     */
    lateinit var binding: FragmentLiqpayPaymentBinding

    private val liqPayViewModel: LiqPayViewModel by viewModel()

    /**
     * Exposes the Koin-provided instance lazily, so the base class, binding and bindAction all see
     * one LiqPayViewModel.
     */
    override val viewModel: LiqPayViewModel get() = liqPayViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_liqpay_payment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.liqPayWebView.settings.javaScriptEnabled = true
        binding.liqPayWebView.webViewClient = LiqPayWebViewClient(this)
        binding.liqPayWebView.webChromeClient = WebChromeClient()

        // A present key with a value of another type yields null from getParcelable, so neither
        // branch changes state.
        val requiredParams = arguments?.containsKey("paymentInitModel") == true

        if (requiredParams) {
            (arguments?.getParcelable<PaymentInitLiqPayModel>("paymentInitModel"))?.let { paymentInitLiqPayModel ->
                binding.viewModel?.run {
                    // The event carries the checkoutUrl and the whole model's string form as two
                    // separate values. These are observed through checkoutEvent in bindAction.
                    mutableCheckoutEvent.value = LiqPayCheckoutEvent(
                        paymentInitLiqPayModel.checkoutUrl,
                        paymentInitLiqPayModel.toString()
                    )
                }
            }
        } else {
            binding.viewModel?.run { mutableResult.clear() }
        }

    }

    /**
     * The result and checkoutEvent observers follow viewLifecycleOwner, so they stop when the view
     * is destroyed even if the fragment stays.
     */
    override val bindAction: LiqPayViewModel.() -> Unit = {
        result.observe(viewLifecycleOwner, LiqPayBackPressObserver(this@LiqPayFragment))
        checkoutEvent.observe(
            viewLifecycleOwner,
            ScreenObserver(this@LiqPayFragment, 3)
        )
    }

}
