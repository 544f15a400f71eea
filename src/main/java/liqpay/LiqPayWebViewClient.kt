package liqpay

import android.webkit.WebView
import android.webkit.WebViewClient
import by.solrivo.ui.screens.payment.liqpay.LiqPayFragment
import by.solrivo.ui.screens.payment.models.PaymentInitLiqPayModel

/**
 * Watches the LiqPay checkout page: once it loads the result URL of the fragment's init model, the
 * view model's result event fires (the screen then closes), as the Fondy page does.
 */
class LiqPayWebViewClient(private val fragment: LiqPayFragment) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        val initModel = fragment.arguments?.getParcelable<PaymentInitLiqPayModel>("paymentInitModel")
        if (url == null) return
        if (initModel != null && url.contains(initModel.resultUrl)) {
            fragment.binding.viewModel?.mutableResult?.call()
            return
        }
        super.onLoadResource(view, url)
    }
}
