/*
 * Binds a StartRentViewModel to the screen that starts a rental: vehicle image, number, battery
 * level, price text, a checkbox and a rent button. executeBindings registers three LiveData fields
 * of the view model, isLoading, isRentAllowed and vehicleModel, as local fields 0 to 2; their
 * change reports come to onFieldChange, which sets the matching dirty bit so the next pass
 * rewrites only the views that depend on it. The checkbox is two-way, shown from isLoading and
 * written back into it. Clicks on the back and rent buttons arrive in onItemClick by index.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.rent.start.StartRentViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.DateUnitType;
import by.solrivo.domain.models.PriceModel;
import by.solrivo.domain.models.VehicleModel;

import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class VehicleSubscriptionBinding extends CheckBoxListBindingBase implements IndexedClickListener.ClickCallback {
    /**
     * Maps ids of views that carry no expressions to binding indices 9 to 13, so mapBindings can
     * place them in the 14-slot array after the bound views 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 9);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 10);
        sViewsWithIds.put(ua.com.bikenow.R.id.detailsContainer, 11);
        sViewsWithIds.put(ua.com.bikenow.R.id.subscriptionLayout, 12);
        sViewsWithIds.put(ua.com.bikenow.R.id.rvVehicleSubscriptions, 13);
    }
    /**
     * Bits: 1 isLoading changed, 2 isRentAllowed changed, 4 vehicleModel changed, 8 a new view
     * model, 16 a full invalidation; -1 makes the first pass do everything.
     */
    public long mDirtyFlags = -1L;
    // Writes the checkbox state back into the view model (two-way binding)
    public InverseBindingListener checkedChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user toggles the checkbox; with no view model or no isLoading LiveData
            // the new state is dropped.
            boolean checked = checkBox.isChecked();
            StartRentViewModel viewModel = VehicleSubscriptionBinding.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<Boolean> isLoading = viewModel.isLoading;
                if ((isLoading != null)) {
                    isLoading.setValue(checked);
                }
            }
        }
    };
    public final View.OnClickListener mRentClickListener;
    public final AppCompatButton mboundView8;
    public final AppCompatImageView mboundView2;
    public final AppCompatTextView mboundView3;
    public final ProgressBar mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    public final View.OnClickListener mInfoClickListener;

    public VehicleSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views first so the private constructor can hand eight of them to the base class
        // before clearing the tags of the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VehicleSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of three local fields matches the three LiveData registrations in
        // executeBindings.
        super(bindingComponent, root, 3, (LinearLayout) bindings[11], (AppCompatImageButton) bindings[1], (MaterialCheckBox) bindings[7], (ConstraintLayout) bindings[0], (RecyclerView) bindings[13], (LinearLayout) bindings[12], (ConstraintLayout) bindings[9], (TextView) bindings[10]);
        this.backButton.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        // Index 2 routes a click to the rent branch of onItemClick and index 1 to the info branch;
        // both listeners are built once here and attached in executeBindings.
        this.mRentClickListener = new IndexedClickListener(this, 2);
        this.mInfoClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Any other index does nothing, and a click before a view model is set is ignored.
        switch (i) {
            case 1: {
                StartRentViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    SubscriptionMapper.trigger(viewModel.mutableOpening);
                }
                break;
            }
            case 2: {
                StartRentViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.showConfirmationDialog();
                }
                break;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int batteryLevel = 0;
        int batteryVisibility;
        VehicleModel vehicleModel;
        String batteryLevelText;
        String vehiclePriceInfoText;
        String vehicleNumberText;
        boolean isRentActive;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StartRentViewModel viewModel = this.viewModel;
        boolean isRentEnabled = false;

        // 0x1F covers all five bits, so any change enters this block; the inner masks then pick
        // which part to recompute.
        if ((0x1FL & dirtyFlags) != 0) {
            // 0x1B is bits 1, 2, 8 and 16: either Boolean LiveData, a new view model or an
            // invalidation.
            if ((dirtyFlags & 0x1BL) != 0) {
                MutableLiveData<Boolean> isRentActiveLiveData = viewModel != null ? viewModel.isLoading : null;
                // Registering, or registering null when there is no view model, ties local field 0
                // to this LiveData so its updates can reach onFieldChange; field 1 below works the
                // same way.
                updateLiveDataRegistration(0, isRentActiveLiveData);
                LiveData<Boolean> isRentAllowedLiveData = viewModel != null ? viewModel.isRentAllowed : null;
                updateLiveDataRegistration(1, isRentAllowedLiveData);
                Boolean isRentAllowedValue = null;
                Boolean isRentActiveValue = isRentActiveLiveData != null ? isRentActiveLiveData.getValue() : null;
                // safeUnbox turns null into false, so isLoading true with isRentAllowed still null
                // gives isRentEnabled false and a disabled rent button.
                isRentActive = ViewDataBinding.safeUnbox(isRentActiveValue);
                if (isRentAllowedLiveData != null) {
                    isRentAllowedValue = isRentAllowedLiveData.getValue();
                }
                boolean isRentAllowed = ViewDataBinding.safeUnbox(isRentAllowedValue);
                isRentEnabled = isRentActive & isRentAllowed;
            } else {
                isRentActive = false;
            }
            // 0x1C is bits 4, 8 and 16: the vehicle LiveData, a new view model or an invalidation.
            if ((dirtyFlags & 0x1CL) != 0) {
                LiveData<VehicleModel> vehicleLiveData = viewModel != null ? viewModel.vehicleModel : null;
                updateLiveDataRegistration(2, vehicleLiveData);
                vehicleModel = vehicleLiveData != null ? vehicleLiveData.getValue() : null;
                Integer batteryLevelInPercent = null;
                String vehicleNumber = null;
                PriceModel vehiclePriceInfo = null;
                if (vehicleModel != null) {
                    batteryLevelInPercent = vehicleModel.getPowerInPercent();
                    vehicleNumber = vehicleModel.getNumber();
                    vehiclePriceInfo = vehicleModel.getPrice();
                }
                // A missing percentage becomes progress 0 and hides both the progress bar and its
                // label, since 8 is View.GONE.
                batteryLevel = ViewDataBinding.safeUnbox(batteryLevelInPercent);
                batteryLevelText = this.mboundView5.getResources().getString(ua.com.bikenow.R.string.power_percents_template, batteryLevelInPercent);
                boolean isPercentageAvailable = batteryLevelInPercent != null;
                if ((dirtyFlags & 0x1CL) != 0) {
                    dirtyFlags |= isPercentageAvailable ? 0x40L : 0x20L;
                }
                float basePrice = 0.0f;
                float currencePrice = 0.0f;
                DateUnitType rentPriceUnit = null;
                String currency = null;
                int rentPriceUintRatio = 0;
                // Without price info the text is formatted with zero prices, a null currency and a
                // unit count of zero.
                if (vehiclePriceInfo != null) {
                    currency = vehiclePriceInfo.getCurrency();
                    currencePrice = vehiclePriceInfo.getPrice();
                    basePrice = vehiclePriceInfo.getUnlockPrice();
                    rentPriceUnit = vehiclePriceInfo.getPriceUnitType();
                    rentPriceUintRatio = vehiclePriceInfo.getUnitCount();
                }
                vehicleNumberText = vehicleNumber;
                batteryVisibility = isPercentageAvailable ? 0 : 8;
                // The unit text is null when there is no view model; base price, currency, price
                // and unit text then fill the rent_start_info template in that order.
                String rentPriceUnitText = viewModel != null ? viewModel.dateUnitTypeResource.formatDateUnit(rentPriceUnit, Integer.valueOf(rentPriceUintRatio)) : null;
                vehiclePriceInfoText = this.mboundView6.getResources().getString(ua.com.bikenow.R.string.rent_start_info, Float.valueOf(basePrice), currency, Float.valueOf(currencePrice), rentPriceUnitText);
            } else {
                // These defaults never reach the views, because each write below is guarded by the
                // same mask that skipped this computation.
                vehicleNumberText = null;
                vehicleModel = null;
                vehiclePriceInfoText = null;
                batteryLevelText = null;
                batteryVisibility = 0;
            }
        } else {
            isRentActive = false;
            vehicleNumberText = null;
            vehicleModel = null;
            vehiclePriceInfoText = null;
            batteryLevelText = null;
            batteryVisibility = 0;
        }
        // Bit 16 comes only from invalidateAll, so the click and checkbox listeners are installed
        // once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(this.mInfoClickListener);
            CompoundButton button = this.checkBox;
            InverseBindingListener isLoadingChangeCallback = this.checkedChangeCallback;
            if (isLoadingChangeCallback != null) {
                // Wraps the inverse listener in a checked-change listener, so user toggles reach
                // checkedChangeCallback.
                CompoundButtonBindingAdapter.setListeners(button, null, isLoadingChangeCallback);
            } else {
                button.setOnCheckedChangeListener(null);
            }
            this.mboundView8.setOnClickListener(this.mRentClickListener);
        }
        // 0x19 is bits 1, 8 and 16, so a change to isRentAllowed alone leaves the checkbox
        // untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isRentActive);
        }
        if ((0x1CL & dirtyFlags) != 0) {
            SubscriptionMapper.setVehicleImage(this.mboundView2, vehicleModel);
            TextViewBindingAdapter.setText(this.mboundView3, vehicleNumberText);
            this.mboundView4.setProgress(batteryLevel);
            this.mboundView4.setVisibility(batteryVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, batteryLevelText);
            this.mboundView5.setVisibility(batteryVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, vehiclePriceInfoText);
        }
        if ((dirtyFlags & 0x1BL) != 0) {
            this.mboundView8.setEnabled(isRentEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the registrations in executeBindings; fieldId 0 stands for the whole
        // LiveData value, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 16, which every mask in executeBindings includes, so the
            // next pass rewrites all views and reinstalls the listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(StartRentViewModel startRentViewModel) {
        this.viewModel = startRentViewModel;
        synchronized (this) {
            // Bit 8 recomputes all LiveData-derived values and re-registers the three observers
            // against the new view model; the listeners stay as they are and read this.viewModel
            // when they fire.
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((StartRentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
