/*
 * Watches each resource the Adyen web view loads and compares its URL with the result URL from the
 * fragment's paymentInitModel argument. A URL that contains the result URL, compared
 * case-sensitively, fires the view model's event instead of the default handling; any other URL,
 * or any URL when the argument is missing, goes to WebViewClient as usual.
 */
package app.payment.adyen;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

import by.solrivo.ui.screens.payment.adyen.AdyenFragment;
import by.solrivo.ui.screens.payment.models.PaymentInitAdyenModel;

import app.ui.dialog.SubscriptionMapper;

public final class AdyenWebViewClient extends WebViewClient {
    public final AdyenFragment fragment;

    public AdyenWebViewClient(AdyenFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadResource(WebView view, String url) {
        // Arguments are reread on every resource load, so a model set after the client was created
        // is still seen.
        Bundle arguments = this.fragment.getArguments();
        PaymentInitAdyenModel model;
        if (arguments == null) {
            model = null;
        } else {
            model = (PaymentInitAdyenModel) arguments.getParcelable("paymentInitModel");
        }

        // A null URL is ignored, without calling super.
        if (url != null) {
            AdyenFragment adyenFragment = fragment;

            // Reaching the result URL is reported through the view model's event
            if (model != null && StringsKt.contains(url, model.getResultUrl(), false)) {
                AdyenViewModel mAdyenViewModel = adyenFragment.getBinding().getViewModel();
                // With no view model on the binding, the match is dropped and super is not called
                // either.
                if (mAdyenViewModel != null) {
                    SubscriptionMapper.trigger(mAdyenViewModel.mutableEvent);
                }

            } else {
                super.onLoadResource(view, url);
            }
        }
    }
}
