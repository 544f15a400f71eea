/*
 * Base binding for a web view screen bound to a WebViewModel. It keeps the WebView, close button
 * and container as final fields, leaves setViewModel to subclasses, and getViewModel returns
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    public WebViewModel mViewModel;
    public final WebView webView;
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout container;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , AppCompatImageButton closeButton
        , ConstraintLayout container
        , ConstraintLayout progressBar
        , TextView errorView
        ) {
        // Of the constructor's view arguments, only webView, closeButton and container are stored
        // as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.closeButton = closeButton;
        this.container = container;
    }

    public abstract void setViewModel(WebViewModel ViewModel);


    public WebViewModel getViewModel() {

        return mViewModel;

    }
}
