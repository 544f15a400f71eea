/*
 * Abstract base for a screen that shows a WebView with a back button inside a root container. It
 * is tied to an AdyenViewModel, which the subclass's setViewModel stores in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment.adyen.AdyenViewModel;

public abstract class WebViewScreenBinding extends ViewDataBinding {

    public AdyenViewModel mViewModel;

    public WebViewScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView adyenWebView , AppCompatImageButton backButton , ConstraintLayout rootContainer , ConstraintLayout titleContainer , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adyenWebView = adyenWebView;
        this.webView = adyenWebView;
        this.backButton = backButton;
        this.rootContainer = rootContainer;
    }
    /**
     * An implementation has to store the model in mViewModel, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(AdyenViewModel ViewModel);

    public AdyenViewModel getViewModel() {
        return mViewModel;
    }
    public final WebView adyenWebView;
    /** The same view, under the name the screen's observers use. */
    public final WebView webView;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout rootContainer;
}
