/*
 * Binds a web page screen's layout to a WebViewModel and wires only its close button. The
 * constructor collects the layout's views and hands them to the WebViewBinding base. It then calls
 * invalidateAll, which sets the full-rebind bit and schedules executeBindings, and that pass
 * attaches mCallback1 to closeButton. A click then reaches onItemClick, which reads the current
 * view model at click time and passes its mutableResult to SubscriptionMapper.trigger.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

import app.ui.callbacks.IndexedClickListener;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public class AlfaBankWebBinding extends WebViewBinding implements IndexedClickListener.ClickCallback {

	/**
	 * Maps the IDs of views that carry no binding tag to their slots in the bindings array; slots
	 * 0 and 1 are found through their tags instead, which is why those tags are cleared in the
	 * constructor.
	 */
	public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback1;

	// 1: view model, 2: full rebind
	public long mDirtyFlags;

	public AlfaBankWebBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
	}

	private AlfaBankWebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (WebView) bindings[4], (AppCompatImageButton) bindings[1],
				(ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[3]);
		// Overwritten at once by invalidateAll, which leaves only bit 2 set.
		mDirtyFlags = -1L;
		closeButton.setTag(null);
		container.setTag(null);
		view.setTag(R.id.dataBinding, this);
        // Built with this binding as its ClickCallback and the index 1; onItemClick does not look
        // at the index.
        mCallback1 = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int i, View view) {
        WebViewModel viewModel = mViewModel;
        boolean b = false;
        if(viewModel != null) {
            b = true;
        }
        // Reads mViewModel when clicked, so a view model set after the listener was attached is
        // still used; with none set the click does nothing.
        if(b) {
            SubscriptionMapper.trigger(viewModel.mutableResult);
        }
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Only a full rebind touches the listener; setting the view model alone (bit 1) changes
		// nothing on screen.
		if((dirtyFlags & 2) != 0) {
			closeButton.setOnClickListener(mCallback1);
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
	public void setViewModel(WebViewModel viewModel) {
		mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(28);
		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 2);
		sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 3);
		sViewsWithIds.put(ua.com.bikenow.R.id.alfaBankWebView, 4);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable was not taken; a value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
