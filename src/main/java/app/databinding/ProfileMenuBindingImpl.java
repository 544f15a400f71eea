/*
 * Binds a profile menu screen to a CategoryListViewModel, but only for its back button.
 * executeBindings attaches clickListener after a full invalidation, and onItemClick reads the view
 * model at click time. Bit 1 of dirtyFlags marks a new view model and bit 2 a full invalidation.
 * No view shows view-model data, so a new model only makes hasPendingBindings true until the next
 * pass.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.logout.CategoryListViewModel;

import ua.com.bikenow.R;

public class ProfileMenuBindingImpl extends ProfileMenuBinding implements IndexedClickListener.ClickCallback {
    /**
     * Slots 2 to 4 of the mapBindings array are filled by id; slots 0 and 1, the root layout and
     * the back button, come from binding tags.
     */
    public static final SparseIntArray viewIdIndexes;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.titleContainer, 2);
        viewIdIndexes.put(R.id.tvTitle, 3);
        viewIdIndexes.put(R.id.rvProfileMenu, 4);
    }

    public ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndexes));
    }

    // Takes the views found by a single mapBindings pass.
    private ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 reserves no observer slots, since no view-model field is watched.
        super(bindingComponent, view, 0, (AppCompatImageButton) bindings[1], (RelativeLayout) bindings[0], (RecyclerView) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.backButton.setTag((Object) null);
        this.menuLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 drives the listener wiring; bit 1 from setViewModel is cleared without any
            // view update.
            this.dirtyFlags = 2L;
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
        return false;
    }

    @Override // app.databinding.ProfileMenuBinding
    public void setViewModel(CategoryListViewModel categoryListViewModel) {
        // The button is not touched here, because onItemClick looks the model up on each click, so
        // a swapped model takes effect from the next click.
        this.viewModel = categoryListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // The back button passes the logout event to SubscriptionMapper.trigger. The click is
        // dropped when no view model is set.
        CategoryListViewModel categoryListViewModel = this.viewModel;
        boolean z = true;
        if (categoryListViewModel == null) {
            z = false;
        }
        if (z) {
            SubscriptionMapper.trigger(categoryListViewModel.logoutEvent);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 matters here; a pass caused by setViewModel alone changes no view.
        if ((j & 2) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
