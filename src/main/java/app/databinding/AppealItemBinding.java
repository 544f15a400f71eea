/*
 * Shows one AppealModel as a card with its title, numbered id, message count, a background chosen
 * by whether the appeal is open, and a status icon for unread appeals. setAppeal stores the model,
 * sets bit 1 and requests a rebind. executeBindings then reads the model once and writes all five
 * views together. With no model, every value falls back to zero, false or null.
 */
package app.databinding;

import by.solrivo.BR;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.AppealModel;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class AppealItemBinding extends AppealBinding {

	public final ConstraintLayout container;
	public final AppCompatTextView idView;
	public final ImageView statusIcon;
	public final AppCompatTextView messagesView;

	// 1: appeal, 2: full rebind
	public long mDirtyFlags;

	public AppealItemBinding(DataBindingComponent bindingComponent, View view) {
		// No ID map is passed, so all six slots are filled from the views' binding tags; the tags
		// are cleared below once the views are captured.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
	}

	private AppealItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (AppCompatTextView) bindings[2]);
		mDirtyFlags = -1L;
		statusText.setTag(null);
		((CardView) bindings[0]).setTag(null);
		container = (ConstraintLayout) bindings[1];
		container.setTag(null);
		idView = (AppCompatTextView) bindings[3];
		idView.setTag(null);
		statusIcon = (ImageView) bindings[4];
		statusIcon.setTag(null);
		messagesView = (AppCompatTextView) bindings[5];
		messagesView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String messages;
		Drawable showStatus;
		String title = null;
		String id;
		int statusVisibility = 0;
		// Takes and clears the flags under the lock, so a setAppeal that runs during this pass
		// leaves its bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
        AppealModel appeal = this.appeal;
		// Mask 3 covers a new appeal (1) or a full rebind (2); either recomputes every value,
		// since all views depend on the one model.
		if((dirtyFlags & 3L) != 0) {
            long messagesCount;
            long id1;
            boolean unread;
            boolean open;
            if(appeal != null) {
			    messagesCount = appeal.getMessagesCount();
			    title = appeal.getTitle();
			    unread = appeal.getUnread();
			    open = appeal.isOpen();
			    id1 = appeal.getId();
            }
            else {
                // A null appeal gives the id and message strings formatted with 0, a hidden status
                // icon and the background used for an appeal that is not open.
                messagesCount = 0L;
                id1 = 0L;
                unread = false;
                open = false;
            }
			if((dirtyFlags & 3L) != 0) {
				if(unread) {
					dirtyFlags |= 32L;
				}
				else {
					dirtyFlags |= 16L;
				}
			}
			if((dirtyFlags & 3L) != 0) {
				if(open) {
					dirtyFlags |= 8L;
				}
				else {
					dirtyFlags |= 4L;
				}
			}
			// The count goes in as a format argument, so 3 messages becomes
			// getString(appeals_list_messages, 3).
			messages = messagesView.getResources().getString(R.string.appeals_list_messages, messagesCount);
			// INVISIBLE rather than GONE, so the icon keeps its space and the row does not shift
			// when an appeal is read.
			statusVisibility = unread ? View.VISIBLE : View.INVISIBLE;
			showStatus = AppCompatResources.getDrawable(container.getContext(), open ? R.drawable.background_rounded_10_white_with_stroke_ripple : R.drawable.background_rounded_white_ripple);
			id = idView.getResources().getString(R.string.appeals_list_id, id1);
		}
		else {
			messages = null;
			id = null;
			showStatus = null;
		}
		if((3L & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(statusText, title);
			container.setBackground(showStatus);
			TextViewBindingAdapter.setText(idView, id);
			statusIcon.setVisibility(statusVisibility);
			TextViewBindingAdapter.setText(messagesView, messages);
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setAppeal(AppealModel appeal) {
		this.appeal = appeal;
		// Bits are OR-ed in, so a full rebind still pending is not lost when the appeal is set
		// before it runs.
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.appeal == variableId) {
            setAppeal((AppealModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
