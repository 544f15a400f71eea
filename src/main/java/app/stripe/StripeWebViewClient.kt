/*
 * Watches resources loaded by the Stripe payment page and, when a URL contains the cancel or
 * success address from the fragment's arguments, fires the view model's model event instead of
 * default handling.
 */
package app.stripe

import android.webkit.WebView
import android.webkit.WebViewClient
import by.solrivo.ui.screens.payment.models.BasePaymentModel
import by.solrivo.ui.screens.payment.models.PaymentInitStripeModel
import by.solrivo.ui.screens.payment.stripe.StripePaymentFragment

internal class StripeWebViewClient(private val fragment: StripePaymentFragment): WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {

        val data = fragment.arguments?.getParcelable<BasePaymentModel>("paymentInitModel") as PaymentInitStripeModel

        if (url != null) {
            when {
                // Both outcomes fire the same event, so nothing here distinguishes them.
                url.contains(data.cancelUrl) -> {
                    fragment.binding.viewModel?.mutableModel?.call()
                }
                url.contains(data.successUrl) -> {
                    fragment.binding.viewModel?.mutableModel?.call()
                }
                else -> super.onLoadResource(view, url)
            }
        }
    }

}
