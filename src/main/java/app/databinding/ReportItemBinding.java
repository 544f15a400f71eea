/*
 * Shows one report entry as a row with a name and an icon drawn from a drawable resource id.
 * setModel sets dirty bit 1 and invalidateAll sets bit 2, and each requests a rebind.
 * executeBindings copies the model's name and iconRes fields into the views when either bit is
 * set.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ImageBindingAdapters;

import hints.ReportItemModel;

import ua.com.bikenow.R;

public class ReportItemBinding extends BaseItemBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final android.widget.TextView nameView;

    public long mDirtyFlags = -1L;

    public ReportItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Index 0 is the root LinearLayout, 1 the name text and 2 the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);

        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);

        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);

        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so bits raised during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final ReportItemModel model = this.model;
        // These defaults apply when the model is null: the name is set to null and the icon
        // adapter receives 0 as the resource id.
        int modelIconRes = 0;
        java.lang.String modelName = null;

        // Mask 3 matches a new model (bit 1) or a full invalidation (bit 2).
        if ((dirtyFlags & 3L) != 0) {

            if (model != null) {
                // read model.iconRes
                modelIconRes = model.iconRes;
                // read model.name
                modelName = model.name;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, modelName);
            ImageBindingAdapters.setImageResource(this.iconView, modelIconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * model
     */
    @Override
    public void setModel(ReportItemModel model) {
        this.model = model;
        synchronized (this) {
            // OR-ing keeps any pending invalidation bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the model variable is given another type.
            setModel((ReportItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
