/*
 * Fills a penalty card from a PenaltyModel and the list's PenaltiesListViewModel, showing the
 * name, the amount with currency, the number with the creation date, and a status icon for pending
 * penalties. Each setter sets its own dirty bit and requests a rebind, and executeBindings
 * recomputes only what the changed bits need. The view model supplies the date formatter and also
 * gates the pending check. Values that use it therefore stay null or false until it is set.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.penalties2.PenaltiesListViewModel;

import by.solrivo.domain.models.PenaltyModel;
import by.solrivo.domain.models.PenaltyStatus;

import java.util.Date;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class PenaltyItemBinding extends PenaltyBinding {

	public final AppCompatTextView penaltyNameView;
	public final AppCompatTextView dateView;
	public final AppCompatImageView statusIcon;
	public final AppCompatTextView amountView;

	// 1: view model, 2: penalty, 4: full rebind
	public long mDirtyFlags;

	public PenaltyItemBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
	}

	private PenaltyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Zero observed fields: neither variable is watched for inner changes, only replaced
		// through the setters.
		super(bindingComponent, view, 0);
		mDirtyFlags = -1L;
		((CardView) bindings[0]).setTag(null);
		penaltyNameView = (AppCompatTextView) bindings[1];
		penaltyNameView.setTag(null);
		dateView = (AppCompatTextView) bindings[2];
		dateView.setTag(null);
		statusIcon = (AppCompatImageView) bindings[3];
		statusIcon.setTag(null);
		amountView = (AppCompatTextView) bindings[4];
		amountView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String date;
		String amount;
		String penaltyName;
		int statusVisibility = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
        PenaltiesListViewModel viewModel = this.viewModel;
        PenaltyModel penalty = this.penalty;
        // Mask 7 means the penalty, the view model or a full rebind changed; the date and the
        // status icon depend on both variables.
        if((dirtyFlags & 7L) != 0) {
            long penaltyNumber;
            Date created;
            if (penalty != null) {
                penaltyNumber = penalty.getId();
                created = penalty.getCreated();
            } else {
                penaltyNumber = 0L;
                created = null;
            }
            boolean pending;
            if (viewModel != null) {
                // Null-safe equality against the Pending singleton; without a view model this
                // stays false, so even a pending penalty shows no icon.
                pending = Intrinsics.areEqual(penalty != null ? penalty.getStatus() : null, PenaltyStatus.Pending.INSTANCE);
            } else {
                pending = false;
            }
			if((dirtyFlags & 7L) != 0) {
				if(pending) {
					dirtyFlags |= 16L;
				}
				else {
					dirtyFlags |= 8L;
				}
			}
            String formattedDate;
            if (viewModel != null) {
                // The view model's use case formats created with the day.month.year pattern; with
                // no view model the date argument is null.
                formattedDate = viewModel.formattedDateUseCase.formatDate(created, "dd.MM.yyyy");
            } else {
                formattedDate = null;
            }
            // the status icon is shown only for pending penalties
            statusVisibility = (pending ? 0 : 8);
            // Id 42 and its formatted date, for example, are passed together as the two arguments
            // of penalties_list_date_pattern.
            date = dateView.getResources().getString(R.string.penalties_list_date_pattern, penaltyNumber, formattedDate);
			// Name and amount read only the penalty, so they are recomputed just for mask 6
			// (penalty or full rebind); a view-model-only change skips them.
			if((dirtyFlags & 6L) != 0) {
				String currency;
				Float totalAmount;
				if (penalty != null) {
					penaltyName = penalty.getPenaltyName();
					currency = penalty.getCurrency();
					totalAmount = penalty.getTotalAmount();
				} else {
					penaltyName = null;
					totalAmount = null;
					currency = null;
				}
			    amount = amountView.getResources().getString(R.string.penalties_list_amount_pattern, totalAmount, currency);
			} else {
				// These nulls never reach the views, since the text is only set below under the
				// same mask 6.
				amount = null;
				penaltyName = null;
			}
		} else {
			amount = null;
			date = null;
			penaltyName = null;
		}
		// Kept apart from the mask 7 block so a new view model does not clear the name and amount.
		if((dirtyFlags & 6L) != 0) {
			TextViewBindingAdapter.setText(penaltyNameView, penaltyName);
			TextViewBindingAdapter.setText(amountView, amount);
		}
		if((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(dateView, date);
			statusIcon.setVisibility(statusVisibility);
		}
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setPenalty(PenaltyModel penalty) {
		this.penalty = penalty;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(16);
		requestRebind();
	}

	@Override
	public void setViewModel(PenaltiesListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(28);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.penalty == variableId) {
            setPenalty((PenaltyModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PenaltiesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
