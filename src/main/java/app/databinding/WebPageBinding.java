/*
 * Base binding for a web page screen bound to a PaymentViewModel. It holds the WebView, a close
 * button and the container, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment.fondy.PaymentViewModel;

public abstract class WebPageBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field directly; nothing shown here assigns it.
     */
    public PaymentViewModel mViewModel;
    public final WebView webView;
    /** The same view under the layout's id (fondyWebView). */
    public final WebView fondyWebView;
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout container;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , AppCompatImageButton closeButton
        , ConstraintLayout container
        , ConstraintLayout progressBar
        , TextView errorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        // Both fields reference the same WebView instance, so code using either name acts on one
        // view.
        this.fondyWebView = webView;
        this.closeButton = closeButton;
        this.container = container;
    }

    public abstract void setViewModel(PaymentViewModel ViewModel);


    public PaymentViewModel getViewModel() {

        return mViewModel;

    }
}
