/*
 * Binds a promotions list screen to a PromotionsListViewModel, showing an empty-list message when
 * the loaded promotions list is empty and wiring the back button. executeBindings registers the
 * view model's promotionsItems LiveData in observed slot 0. When its value changes, onFieldChange
 * routes to onChangePromotionsItems, which sets bit 1 and returns true so the base schedules
 * another pass. A back click passes promotionsLiveDataMutable to SubscriptionMapper.trigger.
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

import app.promotions2.PromotionsListViewModel;

import app.ui.callbacks.IndexedClickListener;

import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.util.List;

import ua.com.bikenow.R;

public class PromotionsListBinding extends RecyclerViewBinding implements IndexedClickListener.ClickCallback {

	public static final SparseIntArray sViewsWithIds;
	public final TextView mboundView1;
    public final View.OnClickListener mCallback0;

	// 1: promotion items, 2: view model, 4: full rebind
	public long mDirtyFlags;

	public PromotionsListBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
	}

	private PromotionsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 1 reserves one observed-field slot, the one used for promotionsItems.
		super(bindingComponent, view, 1, (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[0],
				(RecyclerView) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[4]);
		mDirtyFlags = -1L;
		backButton.setTag(null);
		mboundView1 = (TextView) bindings[2];
		mboundView1.setTag(null);
		container.setTag(null);
		view.setTag(R.id.dataBinding, this);
        mCallback0 = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	private boolean onChangePromotionsItems(LiveData liveData, int fieldId) {
		boolean changed = false;
		// LiveData changes are reported with field id 0; any other id leaves the flags alone and
		// returns false, so no rebind follows.
		if(fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			changed = true;
		}
		return changed;
	}

	@Override
	public final void onItemClick(int i, View view) {
        PromotionsListViewModel viewModel = mViewModel;
        boolean b = false;
        if(viewModel != null) {
            b = true;
        }
        if(b) {
            SubscriptionMapper.trigger(viewModel.promotionsLiveDataMutable);
        }
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int visibleT = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
        PromotionsListViewModel viewModel = mViewModel;
        // Mask 7: the list changed (1), a new view model (2) or a full rebind (4).
        long temp = dirtyFlags & 7L;
        if (temp != 0) {
            boolean empty = false;
            LiveData<List<PromotionDetailsModel>> promotionsLiveData = viewModel != null ? viewModel.promotionsItems : null;
            // Re-registering on each pass moves the observer to the current view model's LiveData;
            // a null view model passes null and stops observing.
            updateLiveDataRegistration(0, promotionsLiveData);
            List<PromotionDetailsModel> list = promotionsLiveData != null ? promotionsLiveData.getValue() : null;

            // A list that is still null counts as not empty, so the message stays hidden until a
            // value arrives.
            if (list != null ) {
                empty = list.isEmpty();
            }
            if((temp) != 0) {
                if(empty) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
            // the empty-list message is shown only when the loaded list is empty
            visibleT = empty ? 0 : 8;
        }
        // Attached only on a full rebind; onItemClick reads mViewModel at click time, so a later
        // view model needs no rebinding.
        if ((dirtyFlags & 4) != 0) {
            backButton.setOnClickListener(mCallback0);
        }
		if((dirtyFlags & 7L) != 0) {
			// 0 is VISIBLE and 8 is GONE.
			mboundView1.setVisibility(visibleT);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0: {
				return onChangePromotionsItems((LiveData) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(PromotionsListViewModel viewModel) {
		mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(28);
		requestRebind();
	}

	static {
		// Slots 0 to 2 are found by binding tags; these three IDs place untagged views in slots 3
		// to 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 3);
		sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 4);
		sViewsWithIds.put(ua.com.bikenow.R.id.rvPromotionsList, 5);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PromotionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
