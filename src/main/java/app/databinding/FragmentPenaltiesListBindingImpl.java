/*
 * Maps the three tagged views of the penalties list layout into the base class fields and records
 * the view model. Dirty bits 0x1 (view model set) and 0x2 (full bind) are raised by setViewModel
 * and invalidateAll, each followed by requestRebind. executeBindings only zeroes them, so this
 * binding writes no view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.penalties2.PenaltiesListViewModel;
import by.solrivo.BR;
import ua.com.bikenow.R;

/**
 * Binds fragment_penalties_list: three tagged views and the view model, which the layout only
 * holds for the screen (the list is filled by the screen's adapter).
 */
public class FragmentPenaltiesListBindingImpl extends FragmentPenaltiesListBinding {

    /**
     * -1 marks every bit dirty for the short time before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentPenaltiesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPenaltiesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.penaltiesList.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the root view can be traced
        // back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PenaltiesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PenaltiesListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing here to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
