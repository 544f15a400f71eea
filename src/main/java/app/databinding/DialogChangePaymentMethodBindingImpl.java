/*
 * Binds the payment method dialog so that a tap on the root layout reaches the
 * PaymentMethodsViewModel. The click listener is built once in the constructor and attached in the
 * first binding pass. onItemClick reads the current mViewModel at tap time, so swapping the view
 * model needs no listener rebind. setViewModel only records the model and flags it; no view shows
 * its data.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import payment.methods.PaymentMethodsViewModel;
import ua.com.bikenow.R;

public class DialogChangePaymentMethodBindingImpl extends BaseListBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps view ids to fixed slots in the bindings array for views found by id; slots 0 and 1 hold
     * the outer LinearLayout and the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivChevron, 2);
        sViewsWithIds.put(R.id.rvPaymentCards, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }
    // listeners
    public final View.OnClickListener mboundViewModelAddCardClickListener;

    public DialogChangePaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots in all: the two tagged views plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogChangePaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1] , (ImageView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener carries index 1 and this object as callback; onItemClick ignores the index
        // because this layout has only one action.
        this.mboundViewModelAddCardClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x2 is the only bit that leads to view work, so after the first pass a later
        // setViewModel (0x1) rebinds nothing.
        mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PaymentMethodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    // Bind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidate; it needs no view model value here
        // because it looks the model up when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mboundViewModelAddCardClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        PaymentMethodsViewModel viewModel = mViewModel;

        viewModelNotNull = (viewModel) != (null);
        // With no view model set, a tap does nothing; otherwise mutableSelection is passed to
        // SubscriptionMapper.trigger.
        if (viewModelNotNull) {
            SubscriptionMapper.trigger(viewModel.mutableSelection);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused, so the caller learns the layout does not use
            // it.
            variableSet = false;
        }
        return variableSet;
    }
}
