/*
 * Binds an events screen to an EventsViewModel. The model's eventsLive list decides whether the
 * empty-list text is visible, and the back button calls onItemClick. Bit 1 of dirtyFlags marks a
 * new eventsLive value, bit 2 a new view model and bit 4 a full invalidation. executeBindings
 * reads and clears these bits under the lock. It updates the text visibility when any bit is set,
 * and it wires the back-button listener only on bit 4.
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

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.events2.EventsViewModel;

import by.solrivo.domain.models.EventModel;

import java.util.List;

import ua.com.bikenow.R;

public class EventsListBindingImpl extends EventsListBinding implements IndexedClickListener.ClickCallback {
    /**
     * Views with no binding expression go by id to slots 3 to 5 of the mapBindings array; slots 0
     * to 2 hold the root, the back button and the empty text, found by their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    public final TextView emptyText;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.titleContainer, 3);
        viewIdIndexes.put(R.id.tvTitle, 4);
        viewIdIndexes.put(R.id.rvEventsList, 5);
    }

    public EventsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndexes));
    }

    // Takes the views found by a single mapBindings pass.
    private EventsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The RecyclerView comes from slot 5 through its id; the 1 reserves the single observer
        // slot used for eventsLive.
        super(bindingComponent, view, 1, (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.backButton.setTag((Object) null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag((Object) null);
        this.eventsLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0, eventsLive, is the only observed source; no other slot is watched.
        if (i != 0 || !onChangeViewModelEventsLive((LiveData) obj, i2)) {
            return false;
        }
        return true;
    }

    @Override // app.databinding.EventsListBinding
    public void setViewModel(EventsViewModel eventsViewModel) {
        this.viewModel = eventsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        EventsViewModel eventsViewModel = this.viewModel;
        boolean z = true;
        if (eventsViewModel == null) {
            z = false;
        }
        if (z) {
            // The back button passes eventsData to SubscriptionMapper.trigger; with no view model
            // set, the click is dropped.
            SubscriptionMapper.trigger(eventsViewModel.eventsData);
        }
    }

    private boolean onChangeViewModelEventsLive(LiveData<List<EventModel>> liveData, int i) {
        // Only property id 0, which a LiveData value change arrives with, marks the list dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        List<EventModel> list;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventsViewModel eventsViewModel = this.viewModel;
        int i = 0;
        if ((j & 7) != 0) {
            LiveData<List<EventModel>> eventsLive = eventsViewModel != null ? eventsViewModel.eventsLive : null;
            // Observes eventsLive in slot 0 and drops the observer on any earlier model's
            // LiveData; values arrive only while a lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, eventsLive);
            if (eventsLive != null) {
                list = eventsLive.getValue();
            } else {
                list = null;
            }
            // A null list, or no view model at all, counts as not empty, so i becomes 8
            // (View.GONE) and the text is hidden; an empty list keeps i at 0 (View.VISIBLE).
            boolean z2 = false;
            if (list != null) {
                z2 = list.isEmpty();
            }
            if ((j & 7) != 0) {
                if (z2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // The empty-list text is shown only when the list is empty.
            if (!z2) {
                i = 8;
            }
        }
        // Listener wiring only needs the invalidation bit, because clickListener never changes.
        if ((j & 4) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
        }
        if ((j & 7) != 0) {
            this.emptyText.setVisibility(i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
