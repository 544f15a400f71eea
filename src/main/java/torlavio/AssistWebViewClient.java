/*
 * Watches every resource the payment web page loads. The fragment's arguments supply a
 * PaymentInitAssistModel under "paymentInitModel". A URL containing its fail or success redirect
 * URL passes the bound ProfileViewModel's mutableResult to SubscriptionMapper.trigger and skips
 * the default handling. Any other URL goes to WebViewClient's own onLoadResource.
 */
package torlavio;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.dialog.SubscriptionMapper;

import kotlin.text.StringsKt;

import by.solrivo.ui.screens.payment.assist.TorlaVioFragment;
import by.solrivo.ui.screens.payment.models.PaymentInitAssistModel;

public final class AssistWebViewClient extends WebViewClient {
    public final TorlaVioFragment fragment;

    public AssistWebViewClient(TorlaVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        PaymentInitAssistModel parcelable = null;
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            parcelable = arguments.getParcelable("paymentInitModel");
        }
        // A null URL ends the call without reaching super.onLoadResource.
        if (url != null) {
            final TorlaVioFragment fragment = this.fragment;
            final PaymentInitAssistModel model = (PaymentInitAssistModel) parcelable;
            if (model != null) {
                // A load of either redirect page fires the view model's result event
                String redirectFailUrl = model.getRedirectFailUrl();
                // This is a case-sensitive substring test. The fail URL is checked first, so a URL
                // containing both addresses takes this branch; both branches make the same call.
                if (StringsKt.contains(url, redirectFailUrl, false)) {
                    final ProfileViewModel viewModel = fragment.getBinding().getViewModel();
                    // With no view model bound, the load is dropped: it neither triggers the event
                    // nor reaches super.
                    if (viewModel == null) {
                        return;
                    }
                    SubscriptionMapper.trigger(viewModel.mutableResult);
                    return;
                }
                if (StringsKt.contains(url, model.getRedirectSuccessUrl(), false)) {
                    final ProfileViewModel viewModel = fragment.getBinding().getViewModel();
                    if (viewModel == null) {
                        return;
                    }
                    SubscriptionMapper.trigger(viewModel.mutableResult);
                    return;
                }
            }
            // Reached when the arguments, the model or a redirect match are missing.
            super.onLoadResource(webView, url);
        }
    }
}
