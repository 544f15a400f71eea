/*
 * Binds the FAQ layout to a FaqViewModel through click handling alone. The constructor maps seven
 * views, creates three IndexedClickListener objects that call back into onItemClick with a fixed
 * index, and requests a full rebind. executeBindings attaches the listeners to fabAdd, closeButton
 * and mboundView2 when the full-rebind bit is set. A click reads mViewModel at that moment and
 * passes one of its fields to SubscriptionMapper.trigger.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.ui.faq.FaqViewModel;
import ua.com.bikenow.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FaqBindingImpl extends FaqBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.rvFaqList, 6);
    }
    public final FloatingActionButton mboundView2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback6;

    public FaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: one slot for each mapped view, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[3]
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.fabAdd.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The index given to each listener is the value onItemClick later receives. That index,
        // not the field name, decides the action: mCallback5 carries 3, mCallback4 carries 1 and
        // mCallback6 carries 2.
        mCallback5 = new IndexedClickListener(this, 3);
        mCallback4 = new IndexedClickListener(this, 1);
        mCallback6 = new IndexedClickListener(this, 2);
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
    public void setViewModel(FaqViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is added here, and executeBindings acts only on 0x2, so a new model changes
            // no view. Clicks still reach the new model because onItemClick reads mViewModel when
            // the click happens.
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
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(mCallback5);
            this.closeButton.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Example: closeButton holds the listener with index 1 and triggers faqsMutable.
        // mboundView2 holds index 2 and triggers loadingMutable. fabAdd holds index 3 and triggers
        // errorsMutable. While mViewModel is null, each click does nothing.
        if (index == 1) {
            FaqViewModel vm = mViewModel;
            if (vm != null) {
                SubscriptionMapper.trigger(vm.faqsMutable);
            }
        }
        else if (index == 2) {
            FaqViewModel vm = mViewModel;
            if (vm != null) {
                SubscriptionMapper.trigger(vm.loadingMutable);
            }
        }
        else if (index == 3) {
            FaqViewModel vm = mViewModel;
            if (vm != null) {
                SubscriptionMapper.trigger(vm.errorsMutable);
            }
        }
    }
    // 0x1: viewModel, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
