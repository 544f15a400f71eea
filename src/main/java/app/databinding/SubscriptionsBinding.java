/*
 * Binds the subscriptions screen's menu button to a RecyclerViewModel. The constructor takes the
 * views that mapBindings found, creates one IndexedClickListener and requests a full bind, during
 * which executeBindings attaches that listener. A click triggers the current view model's
 * openMenuEvent. Setting a view model only marks bit 0x1, which no write in executeBindings tests.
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

import subscriptions.RecyclerViewModel;

public class SubscriptionsBinding extends RecyclerBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title container, title text and list are found by id into slots 2 to 4; nothing here
        // sets the list's contents.
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 2);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 3);
        sViewsWithIds.put(ua.com.bikenow.R.id.rvSubscriptionsByType, 4);
    }
    // listeners
    public final View.OnClickListener menuClick;

    public SubscriptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SubscriptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.menuButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        // listeners
        menuClick = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.menuButton.setOnClickListener(menuClick);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is ignored because menuClick is the only listener; with no view model set, a
        // click does nothing.
        RecyclerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            SubscriptionMapper.trigger(viewModel.openMenuEvent);
        }
    }

    @Override
    public void setViewModel(RecyclerViewModel viewModel) {
        // Bit 0x1 makes hasPendingBindings true and schedules a bind, but executeBindings writes
        // nothing for it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    // dirty flags: 0x1 viewModel, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
