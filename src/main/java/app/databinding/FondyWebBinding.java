/*
 * Binds a payment web page layout to a PaymentViewModel and wires only its close button. The
 * constructor gathers the views into the WebPageBinding base and calls invalidateAll, which marks
 * a full rebind and schedules executeBindings. That pass sets mCallback0 on closeButton. A click
 * is routed to onItemClick, which takes the view model current at that moment and passes its
 * mutableResult to SubscriptionMapper.trigger.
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

import app.payment.fondy.PaymentViewModel;

import app.ui.callbacks.IndexedClickListener;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public class FondyWebBinding extends WebPageBinding implements IndexedClickListener.ClickCallback {

	/**
	 * Gives slots 2 to 4 to the untagged title container, title and web view; slots 0 and 1 come
	 * from binding tags, which the constructor then clears.
	 */
	public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback0;

	// 1: view model, 2: full rebind
	public long mDirtyFlags;

	public FondyWebBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
	}

	private FondyWebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (WebView) bindings[4], (AppCompatImageButton) bindings[1],
				(ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[3]);
		// Replaced straight away by invalidateAll, which sets just bit 2.
		mDirtyFlags = -1L;
		closeButton.setTag(null);
		container.setTag(null);
		view.setTag(R.id.dataBinding, this);
        // Takes this binding as its ClickCallback with the index 1, which onItemClick ignores.
        mCallback0 = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int i, View view) {
        PaymentViewModel viewModel = mViewModel;
        boolean b = false;
        if(viewModel != null) {
            b = true;
        }
        // The view model is looked up per click, so one set later still works; with none set the
        // click is dropped.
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
		// Bit 1 from setViewModel is never tested here, so only a full rebind attaches the
		// listener.
		if((dirtyFlags & 2) != 0) {
			closeButton.setOnClickListener(mCallback0);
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
	public void setViewModel(PaymentViewModel viewModel) {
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
		sViewsWithIds.put(ua.com.bikenow.R.id.fondyWebView, 4);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id yields false; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
