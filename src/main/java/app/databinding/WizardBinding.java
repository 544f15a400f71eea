/*
 * Holds the wizard layout's pager and page indicator for the ViewPagerBinding base without binding
 * any values to them. executeBindings only clears the dirty flags, and setViewModel keeps nothing.
 * A view model passed through setVariable is therefore accepted but has no effect on the views.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.ui.views.DisabledViewPager;

import com.rd.PageIndicatorView;

import ua.com.bikenow.R;

import wizard.PageViewModel;

public class WizardBinding extends ViewPagerBinding {

	public static final SparseIntArray sViewsWithIds;

	// 2: full rebind
	public long mDirtyFlags;

	public WizardBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
	}

	private WizardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 0 is the root layout found by its binding tag; slots 1 and 2 come from the ID map
		// below.
		super(bindingComponent, view, 0, (PageIndicatorView) bindings[2], (DisabledViewPager) bindings[1]);
		mDirtyFlags = -1L;
		((RelativeLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With nothing to bind, clearing the flags is all that is needed for
			// hasPendingBindings to report false.
			mDirtyFlags = 0L;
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
	public void setViewModel(PageViewModel viewModel) {
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vpWizard, 1);
		sViewsWithIds.put(R.id.pageIndicator, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for BR.viewModel even though the value is not stored.
        if (BR.viewModel == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
