/*
 * Binds the report list screen, whose add and back buttons trigger links held by the view model.
 * Both buttons get IndexedClickListener instances tagged 1 and 2, which call back into onItemClick
 * with that tag. The handler reads the current view model at click time, so listeners are attached
 * only on a full invalidation, and a later setViewModel needs no view updates. The title and the
 * recycler view are only looked up, not bound.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import reports.ReportListViewModel;

import ua.com.bikenow.R;

public class ReportListBinding extends BaseCardsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps views that carry ids but no binding expressions to fixed slots in the mapBindings
     * array: the title goes to 3 and the recycler view to 4. The root and the two buttons fill
     * slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvReportList, 4);
    }

    public ReportListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private ReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
        );
        // Set after super; invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.addButton.setTag(null);
        this.backButton = (ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.cardsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The tags 1 and 2 are the values onItemClick switches on.
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(ReportListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending invalidation, so the listeners still get attached on the next
            // pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, raised by invalidateAll, attaches the listeners. Bit 1 from setViewModel
        // skips this because the click handler looks up the view model itself.
        if ((dirtyFlags & 2) != 0) {
            this.addButton.setOnClickListener(this.firstClickListener);
            this.backButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {

        // Tag 1 comes from the add button and triggers contactLink; tag 2 comes from the back
        // button and triggers reportLink. A click before any view model is set does nothing, and
        // any other tag is ignored.
        switch (position) {
            case 1: {
                ReportListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.contactLink);
                }
                break;
            }
            case 2: {
                ReportListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.reportLink);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
