/*
 * Holds the two views of the Stripe payment layout and the view model set on it, and tracks
 * pending work in a bit mask. setViewModel sets bit 0x1 and requests a rebind, and invalidateAll
 * replaces the mask with 0x2. executeBindings only clears the mask and writes to no view, so
 * hasPendingBindings turns false after each pass. Both web view fields hold one WebView instance.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.stripe.InitStripeViewModel;
import by.solrivo.BR;
import ua.com.bikenow.R;

/**
 * Binding of fragment_stripe_payment: the web view that shows the Stripe checkout page, and the
 * view model the screen loads the page from.
 */
public class FragmentStripePaymentBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final WebView stripeWebView;
    /** The same view, under the name the screen's observers use. */
    public final WebView webView;

    public InitStripeViewModel mViewModel;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentStripePaymentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root, and the constructor below casts slot 0
        // to the FrameLayout and slot 1 to the WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentStripePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.stripeWebView = (WebView) bindings[1];
        this.stripeWebView.setTag(null);
        // Aliasing instead of looking the view up again means code that uses either field acts on
        // the same WebView.
        this.webView = this.stripeWebView;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public InitStripeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(InitStripeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here. An id other than
            // BR.viewModel is ignored and reported as false.
            setViewModel((InitStripeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no view updates to make, the pass just resets the mask under the lock, so a setter
        // racing with it is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
