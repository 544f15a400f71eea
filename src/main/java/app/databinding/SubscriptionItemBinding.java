/*
 * Shows one subscription choice as a radio button with a title. setTripOption supplies the item,
 * meaning its subscription model and checked state. setTripType supplies the StartRentViewModel
 * that turns that model into a title. Each setter marks a dirty bit and requests a rebind, and
 * executeBindings then refreshes only what those bits affect.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rent.start.StartRentViewModel;
import app.rent.start.SubscriptionModelItem;

import by.solrivo.domain.models.SubscriptionModel;

import ua.com.bikenow.R;

public class SubscriptionItemBinding extends TripTypeBinding {

    /**
     * 0x1 marks a new trip option, 0x2 a new trip type and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the all-bits start value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatRadioButton) bindings[1]
              , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tags on the root, radio and name views once mapBindings has found
        // them, then stores the binding on the root view for later lookup.
        this.radioButton.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final SubscriptionModelItem tripOption = this.tripOption;
        final StartRentViewModel tripType = this.tripType;

        boolean rootLayivDriverImageView = false;
        String subscriptionTitle = null;
        // 0x7 means any change, since the title depends on both variables.
        long itemFlags = dirtyFlags & 0x7L;

        if (itemFlags != 0L) {
            SubscriptionModel subscriptionModel;
            // read tripOption.subscriptionModel
            if (tripOption != null) {
                subscriptionModel = tripOption.subscriptionModel;
            } else {
                subscriptionModel = null;
            }
            if (tripType != null) {
                // The title stays null while tripType is unset; a null tripOption passes a null
                // model to getSubscriptionTitle.
                subscriptionTitle = tripType.subscriptionTitleResource.getSubscriptionTitle(subscriptionModel);
            }

            // read tripOption.checked
            if ((dirtyFlags & 0x5L) != 0L && tripOption != null) {
                rootLayivDriverImageView = tripOption.checked;
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // A null tripOption leaves the radio unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, rootLayivDriverImageView);
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, subscriptionTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTripOption(SubscriptionModelItem tripOption) {

        this.tripOption = tripOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTripType(StartRentViewModel tripType) {

        this.tripType = tripType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not handled.
        if (BR.tripOption == variableId) {
            setTripOption((SubscriptionModelItem) variable);
        }
        else if (BR.tripType == variableId) {
            setTripType((StartRentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
