/*
 * Shows a bank page in a data-bound web view. onCreateView inflates the layout, onViewCreated
 * binds WebViewModel and configures the web view, and bindAction sends the model's result to
 * AlfaBankBackPressObserver.
 */
package by.solrivo.ui.screens.payment.alfabank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import app.ui.base2.BaseFragment
import app.web.WebViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

/**
 * The Alfa-Bank card page: a web view whose page (a payment.UrlModel) is loaded by
 * DispatchingObserver 11; the page's result or the close button leaves the screen.
 */
class AlfaBankPaymentFragment : BaseFragment<WebViewModel>() {

    lateinit var binding: WebViewBinding

    override val viewModel: WebViewModel by viewModel()

    override val bindAction: WebViewModel.() -> Unit = {
        result.observe(viewLifecycleOwner, AlfaBankBackPressObserver(this@AlfaBankPaymentFragment))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alfa_bank_payment, container, false)
        return binding.root
    }

    /**
     * Silences lint's warning about the JavaScript setting below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // JavaScript is off by default in a WebView; this turns it on for whatever page is loaded.
        binding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links the page follows load inside this web view instead of
        // being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        // A WebChromeClient passes the page's JavaScript dialogs and progress to the app; without
        // one, those calls are dropped.
        binding.webView.webChromeClient = WebChromeClient()
    }
}
