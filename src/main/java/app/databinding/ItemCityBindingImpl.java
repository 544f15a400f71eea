/*
 * Binds one city option: a CityItem's selected flag and cityTitle drive the checked state and text
 * of a radio button inside a card. setViewModel stores the item in mViewModel, sets 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings clears the bits under the lock
 * and rewrites both radio button properties whenever either bit was set. No fields are observed,
 * so a change inside an already set CityItem shows only after setViewModel or invalidateAll.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.subscription.CityItem;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ItemCityBindingImpl extends ObservableBinding {

    // views
    public final AppCompatRadioButton radioButton;

    public ItemCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root card and 1 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((CardView) bindings[0]).setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[1];
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x2 is the full-rebind bit; it replaces the initial all-ones value so the first pass
        // runs once.
        mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CityItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    // Bind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: the button is unchecked and its text
        // is set to null.
        boolean viewModelSelected = false;
        String viewModelCityTitle = null;
        CityItem viewModel = mViewModel;

        // Either bit causes the same full read, because both a new item and an invalidate can
        // change both values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                    // read viewModel.cityTitle
                    viewModelCityTitle = viewModel.cityTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state and the text are always written together from the same snapshot of
            // the item.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelected);
            TextViewBindingAdapter.setText(this.radioButton, viewModelCityTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails at this cast rather than being refused.
            setViewModel((CityItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
