/*
 * Base type for a screen with a close button, a container and a web view, bound to a
 * ProfileViewModel whose setter subclasses implement. The web view is exposed under two field
 * names that hold one instance.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import torlavio.ProfileViewModel;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final ConstraintLayout containerLayout;

    protected ProfileViewModel viewModel;

    public final WebView webView;
    /** The same view under the layout's id (assistWebView). */
    public final WebView assistWebView;

    public abstract void setViewModel(ProfileViewModel profileViewModel);


    public ProfileViewModel getViewModel() {

        return viewModel;

    }

    /**
     * Arguments are positional. The view model is not passed here and stays null until a subclass
     * stores it in setViewModel.
     */
    public WebViewBindingBase(Object bindingComponent, View view, int localFieldCount, WebView webView, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.webView = webView;
        this.assistWebView = webView;
        this.closeButton = appCompatImageButton;
        this.containerLayout = constraintLayout;
    }
}
