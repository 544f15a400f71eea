/*
 * Binds the LiqPay payment fragment to a LiqPayViewModel, where the only bound behaviour is the
 * back button. Its IndexedClickListener calls onItemClick, which triggers the view model's
 * closeEvent. In dirtyFlags, 0x2 marks a full invalidate and is the only bit executeBindings
 * checks. 0x1 marks a new view model, which needs no view update because the click handler reads
 * mViewModel when it runs.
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

import liqpay.LiqPayViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public class LiqPayBinding extends FragmentLiqpayPaymentBinding implements app.ui.callbacks.IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click listener for backButton, attached by executeBindings on a full invalidate.
     */
    public final View.OnClickListener mCallback30;
    static {
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 2);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 3);
        sViewsWithIds.put(ua.com.bikenow.R.id.liqPayWebView, 4);
    }

    public long dirtyFlags;
    private LiqPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange never has a change to report.
        super(bindingComponent, root, -0
                , (AppCompatImageButton) bindings[1]
                , (WebView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
        );
        this.backButton.setTag(null);
        this.containerLayout.setTag(null);

        // invalidateAll below replaces this with 2.
        dirtyFlags = 0xffffffffffffffffL;

        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only click id here, and onItemClick does not check it.
        mCallback30 = new IndexedClickListener(this, 1);
        // Called after mCallback30 is created, since the pass it schedules attaches that listener.
        invalidateAll();
    }

    public LiqPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LiqPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: with only 0x1 pending, 1 & 0x2 is zero, so executeBindings changes no view.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The view model is read at click time; with none set, the click does nothing.
        final LiqPayViewModel viewModel = mViewModel;
        // viewmodel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            SubscriptionMapper.trigger(viewModel.closeEvent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback30);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((LiqPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
