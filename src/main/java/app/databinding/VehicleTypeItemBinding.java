/*
 * Shows one vehicle type as a radio option: the button is checked from the item's selected flag,
 * and the icon is chosen from its vehicle type. setViewModel sets bit 1 of dirtyFlags and
 * invalidateAll sets bit 2. executeBindings takes and clears those bits and refreshes both views
 * when either bit is present.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.subscription.VehicleTypeItem;
import app.ui.dialog.SubscriptionMapper;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import ua.com.bikenow.R;

import by.solrivo.domain.models.VehicleType;

public class VehicleTypeItemBinding extends RadioItemBinding {
    public long dirtyFlags = -1L;

    public VehicleTypeItemBinding(DataBindingComponent bindingComponent, View v) {
        // Three slots: 0 the CardView root, 1 the radio button and 2 the icon, with no views found
        // by id.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, null, null));
    }

    private VehicleTypeItemBinding(DataBindingComponent bindingComponent, View v, Object[] objArr) {
        super(bindingComponent, v, 0, (AppCompatRadioButton) objArr[1], (ImageView) objArr[2]);
        ((CardView) objArr[0]).setTag(null);
        this.optionRadio.setTag(null);
        this.optionIcon.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears under the lock, so a setter called during this pass triggers its own
        // rebind and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        VehicleType vehicleType = null;
        VehicleTypeItem vehicleTypeItem = this.viewModel;
        // With no item bound, the button is unchecked and the icon helper receives a null type.
        if ((flags & 3) != 0 && vehicleTypeItem != null) {
            vehicleType = vehicleTypeItem.vehicleType;
            selected = vehicleTypeItem.selected;
        }
        if ((flags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionRadio, selected);
            SubscriptionMapper.setVehicleTypeIcon(this.optionIcon, vehicleType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, and bit 2 on its own makes executeBindings refresh both
            // views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(VehicleTypeItem vehicleTypeItem) {
        this.viewModel = vehicleTypeItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel id, and reports any other id as not set.
        if (BR.viewModel == variableId) {
            setViewModel((VehicleTypeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
