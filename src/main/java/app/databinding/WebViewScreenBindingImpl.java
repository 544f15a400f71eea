/*
 * Binds the WebView screen. The constructor maps five views, wraps this binding in one
 * IndexedClickListener with index 1 and requests a full rebind, and executeBindings attaches that
 * listener to backButton when the full-rebind bit is set. A back-button click reads mViewModel at
 * that moment and passes its mutableEvent to SubscriptionMapper.trigger. Dirty bit 0x1 marks a new
 * view model and 0x2 a full rebind, and both are read and cleared under a lock on this.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.payment.adyen.AdyenViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;

public class WebViewScreenBindingImpl extends WebViewScreenBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 2 to 4 of the bindings array. The WebView comes from slot 4,
        // backButton from slot 1 and rootContainer from slot 0.
        sViewsWithIds.put(R.id.titleContainer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.adyenWebView, 4);
    }
    public final View.OnClickListener mCallback1;

    public WebViewScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WebViewScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[4]
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.rootContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AdyenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets only 0x1, which executeBindings ignores. The listener needs no
            // rebinding because it reads mViewModel when it is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The index is not checked, since backButton holds the only listener. With no view model
        // set, a click does nothing.
        AdyenViewModel vm = mViewModel;
        if (vm != null) {
            SubscriptionMapper.trigger(vm.mutableEvent);
        }
    }
    // 0x1: viewModel, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AdyenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
