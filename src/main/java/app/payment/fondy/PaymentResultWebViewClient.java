/*
 * Watches each resource the payment web view loads. When a URL contains the result URL from the
 * fragment's parcelable init model, it fires the result event on the binding's view model and
 * stops the load from reaching super. The model is read from the fragment arguments on every call.
 */
package app.payment.fondy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.dialog.SubscriptionMapper;

import kotlin.text.StringsKt;

import by.solrivo.ui.screens.payment.fondy.FondyPaymentFragment;
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel;

public final class PaymentResultWebViewClient extends WebViewClient {
    public final FondyPaymentFragment fragment;

    @Override
    public void onLoadResource(WebView view, String url) {
        PaymentInitFondyModel initModel;
        Bundle args = this.fragment.getArguments();
        if (args == null) {
            initModel = null;
        } else {
            // A missing key gives a null model, which sends every URL down the default path below.
            initModel = (PaymentInitFondyModel) args.getParcelable("paymentInitModel");
        }
        // A null url is dropped entirely, so neither the event nor super runs.
        if (url != null) {
            // Without arguments or an init model, every url goes to super. Only a url passing the
            // contains check against the result URL fires the result event.
            if (!(initModel == null || !StringsKt.contains(url, initModel.getResultUrl(), false))) {
                PaymentViewModel viewModel = this.fragment.getBinding().getViewModel();
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.mutableResult);
                }
                // Returning here skips super for the matching URL even when the binding has no
                // view model, so in that case nothing is triggered.
                return;
            }
            super.onLoadResource(view, url);
        }
    }

    public PaymentResultWebViewClient(FondyPaymentFragment fragment) {
        this.fragment = fragment;
    }
}
