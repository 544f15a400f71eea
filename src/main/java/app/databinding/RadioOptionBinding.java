/*
 * Binds a radio button inside a root CardView to the active flag of a SubscriptionItem.
 * setSettings stores the item and flags 0x1, and invalidateAll flags 0x2. Any pass with either bit
 * pushes settings.active into the button's checked state, and a null item leaves it unchecked.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class RadioOptionBinding extends RadioBaseBinding  {
/**
 * Bit 0x1 means settings changed and 0x2 means a full rebind; -1L holds both until the constructor
 * narrows it to 0x2.
 */
public long mDirtyFlags = -1L;

    public RadioOptionBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root CardView in bindings[0] and the radio button in bindings[1].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // The CardView's tag is cleared just above without keeping a field for it, since nothing
        // is bound to it.
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(@androidx.annotation.Nullable app.subscription.SubscriptionItem Settings) {
        super.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsIsSelected = false;
        app.subscription.SubscriptionItem settings = this.settings;

        // Example: setSettings with active true gives dirtyFlags 0x1, 0x1 & 0x3 is non-zero, and
        // the button becomes checked; a null settings keeps settingsIsSelected false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (settings != null) {
                    // read settings.active
                    settingsIsSelected = settings.active;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so a pass that finds the same value does not fire the button's change
            // listener.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, settingsIsSelected);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.settings is accepted; other ids return false.
        if (BR.settings == variableId) {
            setSettings((app.subscription.SubscriptionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
