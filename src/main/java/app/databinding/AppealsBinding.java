/*
 * Binds the appeals screen to an AppealsViewModel. It observes the appeals list to toggle an
 * empty-state text, and routes clicks on the back button and the floating button through
 * onItemClick. Dirty bits in mDirtyFlags record what changed, and executeBindings consumes them
 * under the instance lock. setViewModel or setVariable must supply the model; until then the empty
 * text is hidden.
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

import appeals.AppealsViewModel;

import by.solrivo.domain.models.AppealModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;

public class AppealsBinding extends AppealsBindingBase implements IndexedClickListener.ClickCallback {
  /**
   * Lists views without binding tags and their slots, 4 to 6, in the bindings array.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.titleContainer, 4);
    VIEW_IDS.put(R.id.tvTitle, 5);
    VIEW_IDS.put(R.id.rvAppealsList, 6);
  }

  // views
  public final android.widget.TextView emptyView;
  // listeners
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback5;

  /**
   * Bits: 0x1 appeals list, 0x2 view model, 0x4 full rebind. Starting at -1 forces a complete
   * first bind.
   */
  public long mDirtyFlags = -1L;

  public AppealsBinding(final DataBindingComponent bindingComponent,
      final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
  }

  private AppealsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // One local field: slot 0 observes the appeals LiveData, matching onFieldChange.
    super(bindingComponent, view, 1,
          (FloatingActionButton) bindings[3],
          (AppCompatImageButton) bindings[1],
          (ConstraintLayout) bindings[0],
          (RecyclerView) bindings[6],
          (ConstraintLayout) bindings[4],
          (TextView) bindings[5]);

    this.fab.setTag(null);
    this.backButton.setTag(null);
    this.emptyView = (android.widget.TextView) bindings[2];
    this.emptyView.setTag(null);
    this.titleContainer.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // listeners
    mCallback6 = new IndexedClickListener(this, 2);
    mCallback5 = new IndexedClickListener(this, 1);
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls within the 0x7 mask, so a full invalidation also re-evaluates the list and the
      // listeners.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return viewModelAppeals((LiveData<List<AppealModel>>) object, fieldId);
    }
    return false;
  }
  // a field id of 0 means the whole value changed
  private boolean viewModelAppeals(LiveData<List<AppealModel>> ViewModelAppeals, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void setViewModel(final AppealsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // id of the viewModel property
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppealsViewModel viewModel = this.viewModel;
    int emptyViewVisibility = 0;
    // 0x7 covers the list, the view model and a full rebind, the three reasons to recompute
    // visibility.
    long viewModelDirtyFlags = dirtyFlags & 0x7L;

    if (viewModelDirtyFlags != 0) {
        LiveData<List<AppealModel>> viewModelAppeals = null;
        List<AppealModel> viewModelAppealsGet = null;

        if (viewModel != null) {
          // read ViewModel.appeals
          viewModelAppeals = viewModel.appeals;
        }
        // Re-registering on each pass keeps observation on the current view model's list, or drops
        // it when there is none.
        updateLiveDataRegistration(0, viewModelAppeals);

        if (viewModelAppeals != null) {
          // read ViewModel.appeals.get()
          viewModelAppealsGet = viewModelAppeals.getValue();
        }

        // A null list counts as not empty, so the empty text stays hidden until a list value
        // exists.
        boolean viewModelAppealsGetEmpty = false;
        if (viewModelAppealsGet != null) {
          viewModelAppealsGetEmpty = viewModelAppealsGet.isEmpty();
        }
        if (viewModelDirtyFlags != 0) {
          dirtyFlags |= viewModelAppealsGetEmpty ? 0x10L : 0x8L;
        }
        // the empty text is shown only while the list is empty
        if (!viewModelAppealsGetEmpty) {
          // Example: a list of three appeals gives GONE, while an empty list keeps 0, which is
          // View.VISIBLE.
          emptyViewVisibility = View.GONE;
        }
    }
    // Listeners are set only on full rebinds, since they do not depend on the data.
    if ((dirtyFlags & 0x4L) != 0) {
      this.fab.setOnClickListener(mCallback6);
      this.backButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.emptyView.setVisibility(emptyViewVisibility);
    }
  }

  @Override
  public final void onItemClick(int sourceView, android.view.View callbackArg_0) {
    // Read once, so the null check and the call see the same instance.
    final AppealsViewModel viewModel = this.viewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = viewModel != null;

    switch(sourceView) {
      case 1: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          SubscriptionMapper.trigger(viewModel.mutableComplaintItems);
        }
        break;
      }
      case 2: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          SubscriptionMapper.trigger(viewModel.mutableUnreadMessagesCount);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((AppealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
