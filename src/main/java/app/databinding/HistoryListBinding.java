/*
 * Binds the history screen to a HistoryItemViewModel. It has a close button that forwards clicks
 * to the model, and a count text whose visibility follows whether the model's historyItems
 * LiveData holds an empty list. executeBindings registers that LiveData in observer slot 0, so
 * later value changes come back through onFieldChange and mark flag 1 for another pass. Flag 2
 * marks a new view model and flag 4 a full rebind, and only the full rebind reattaches the click
 * listener.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.history.HistoryItemViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.HistoryListModel;

import java.util.List;

import ua.com.bikenow.R;

public class HistoryListBinding extends RecyclerBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * The title container, title and RecyclerView are found by id into slots 3–5. The root, close
     * button and count text fill slots 0–2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView historyCount;
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.rvHistoryList, 5);
    }

    public HistoryListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private HistoryListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed to the base reserves one observable slot, which is used for the
        // historyItems LiveData.
        super(bindingComponent, view, 1, (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[4]);
        this.closeButton.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.historyCount = textView;
        textView.setTag(null);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with index 1 and reused across rebinds. onItemClick reads the current view model
        // when the button is pressed.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        HistoryItemViewModel historyItemViewModel = this.viewModel;
        if (historyItemViewModel != null) {
            SubscriptionMapper.trigger(historyItemViewModel.historyUrl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HistoryItemViewModel historyItemViewModel = this.viewModel;
        int historyCountVisibility = 0;
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            // Registration is redone on every pass so that a new view model's LiveData replaces
            // the one observed before, and passing null clears slot 0.
            LiveData<List<HistoryListModel>> liveData = historyItemViewModel != null ? historyItemViewModel.historyItems : null;
            updateLiveDataRegistration(0, liveData);
            List<HistoryListModel> historyList = liveData != null ? liveData.getValue() : null;
            // A null list counts as not empty. Example: with no view model, liveData and
            // historyList are null and isEmpty is false, so the count text gets visibility 8
            // (View.GONE). Only an actual empty list leaves it at 0 (View.VISIBLE).
            boolean isEmpty = historyList != null ? historyList.isEmpty() : false;
            if (changedFlags != 0) {
                dirtyFlags |= isEmpty ? 16L : 8L;
            }
            // shown only while the history list is empty
            if (!isEmpty) {
                historyCountVisibility = 8;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.closeButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            this.historyCount.setVisibility(historyCountVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelHistoryItems((LiveData) object, fieldId);
    }

    /**
     * LiveData changes arrive here with fieldId 0. Marking flag 1 makes the next pass re-read the
     * list and recompute the count text's visibility.
     */
    private boolean onChangeViewModelHistoryItems(LiveData<List<HistoryListModel>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(HistoryItemViewModel historyItemViewModel) {
        this.viewModel = historyItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
