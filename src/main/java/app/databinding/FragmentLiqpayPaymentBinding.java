/*
 * Exposes the back button, the web view and the container layout of a payment screen, with a
 * LiqPayViewModel slot whose setter a subclass provides; the toolbar and title text given to the
 * constructor are not kept.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import liqpay.LiqPayViewModel;

public abstract class FragmentLiqpayPaymentBinding extends ViewDataBinding {
    public LiqPayViewModel mViewModel;
    public final AppCompatImageButton backButton;
    public final WebView liqPayWebView;
    /** The same view, under the name the screen's observers use. */
    public final WebView webView;
    public final ConstraintLayout containerLayout;

    public FragmentLiqpayPaymentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, WebView webView, ConstraintLayout containerLayout, ConstraintLayout toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        // Both fields point at the single WebView passed in, so code may use either name.
        this.liqPayWebView = webView;
        this.webView = webView;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(LiqPayViewModel liqPayViewModel);


    public LiqPayViewModel getViewModel() {

        return mViewModel;

    }
}
