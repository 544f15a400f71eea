/*
 * Shows a payment page in a JavaScript-enabled WebView and leaves the screen when the view model
 * reports an event. If the fragment arguments carry a PaymentInitAdyenModel, its URLs are posted
 * to the view model's mutable init model, and handlePending loads whatever initModel emits.
 * Without that argument, the view model's mutable event is passed to SubscriptionMapper.trigger
 * instead. Both observers use the view lifecycle because both handlers touch the binding.
 */
package by.solrivo.ui.screens.payment.adyen

import app.payment.adyen.InitAdyenModelItem as AdyenPaymentPage
import app.payment.adyen.AdyenViewModel
import app.payment.adyen.AdyenWebViewClient
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.payment.models.PaymentInitAdyenModel
import app.databinding.WebViewScreenBinding as FragmentAdyenPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import app.ui.dialog.SubscriptionMapper

class AdyenFragment : BaseFragment<AdyenViewModel>() {

    lateinit var binding: FragmentAdyenPaymentBinding

    private val adyenViewModel by viewModel<AdyenViewModel>()

    override val viewModel: AdyenViewModel get() = adyenViewModel

    override val bindAction: AdyenViewModel.() -> Unit get() = {
        event.observe(viewLifecycleOwner, Observer(::handle))
        initModel.observe(viewLifecycleOwner, Observer(::handlePending))
    }

    /** The page's result or the close button: leaves the screen. */
    private fun handle(value: Any?) = AdyenBackPressObserver(this).onChanged(null)

    /** Opens the payment page of the init model. */
    private fun handlePending(page: AdyenPaymentPage) = binding.adyenWebView.loadUrl(page.baseUrl)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_adyen_payment,
            container,
            false
        )
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val webView = binding.adyenWebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = AdyenWebViewClient(this)
        webView.webChromeClient = WebChromeClient()

        // If the key is present but its value is null or not a PaymentInitAdyenModel, nothing
        // happens: the else branch is skipped and no page is posted.
        if (arguments?.containsKey("paymentInitModel") == true) {
            // postValue hands the page over asynchronously, so any load happens after this method
            // returns; the URLs are passed in the order url, then resultUrl.
            arguments?.getParcelable<PaymentInitAdyenModel>("paymentInitModel")?.let { model ->
                binding.viewModel?.mutableInitModel?.postValue(AdyenPaymentPage(model.url, model.resultUrl))
            }
        } else {
            // binding.viewModel was assigned just above, so in practice this let always runs.
            binding.viewModel?.let { SubscriptionMapper.trigger(it.mutableEvent) }
        }
    }
}
