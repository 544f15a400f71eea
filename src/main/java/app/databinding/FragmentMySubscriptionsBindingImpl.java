/*
 * Wires the back button and header of a subscriptions screen to a SubscriptionHandler. Two
 * listeners are built in the constructor with indexes 1 and 2 and attached on the first binding
 * pass. Each tap returns through onItemClick, which switches on the index and, if a handler is
 * set, passes backRequest or headerRequest to SubscriptionMapper.trigger. setViewModel only stores
 * the handler and sets bit 0x1, which executeBindings never tests, so a new handler takes effect
 * at the next tap without rebinding.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.subscriptions.SubscriptionHandler;
import ua.com.bikenow.R;

public class FragmentMySubscriptionsBindingImpl extends BaseSubscriptionsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slots 3 to 7 hold the views found by id; slots 0 to 2 are the tagged main container, back
     * button and header.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvMySubscriptions, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }
    // listeners
    public final View.OnClickListener mboundViewModelBackClickListener;
    public final View.OnClickListener mboundViewModelHeaderClickListener;

    public FragmentMySubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentMySubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: header, back button,
        // image, main container, list, text, title container, title.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2] , (AppCompatImageButton) bindings[1]
        , (ImageView) bindings[6] , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]);
        this.headerLayout.setTag(null);
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Index 1 is the back action and index 2 the header action; these numbers must match the
        // case labels in onItemClick.
        this.mboundViewModelBackClickListener = new IndexedClickListener(this, 1);
        this.mboundViewModelHeaderClickListener = new IndexedClickListener(this, 2);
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
        // Bit 0x2 marks a full rebind, the only case in which executeBindings attaches the
        // listeners.
        mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SubscriptionHandler viewModel) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerLayout.setOnClickListener(mboundViewModelHeaderClickListener);
            this.backButton.setOnClickListener(mboundViewModelBackClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // An index other than 1 or 2 matches no case, and the tap is dropped.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                SubscriptionHandler viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);

                // Without a handler the back tap does nothing, and the header case below behaves
                // the same way.
                if (viewModelNotNull) {
                    SubscriptionMapper.trigger(viewModel.backRequest);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SubscriptionHandler viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    SubscriptionMapper.trigger(viewModel.headerRequest);
                }
                break;
            }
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
            setViewModel((SubscriptionHandler) variable);
        }
        else {
            // Any id other than viewModel is refused with false.
            variableSet = false;
        }
        return variableSet;
    }
}
