/*
 * Binds a ReportTypeModelItem to a selectable row: the item's checked flag picks a yellow-stroked
 * or plain stroked background and shows or hides the icon, and the model's name fills the title.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both under the
 * lock and updates all three views when either is set.
 */
package app.databinding;

import by.solrivo.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;


import by.solrivo.domain.models.ReportTypeModel;

import report.ReportTypeModelItem;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ReportTypeItemBinding extends ItemDetailBinding  {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView iconImage;

    public ReportTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed because each of the three views is found through its binding tag,
        // in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ReportTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched, so changing checked on the same item object updates nothing
        // until setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that gates every view update.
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
    public void setViewModel(@Nullable ReportTypeModelItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 also falls within 0x3, so a new item refreshes the background, icon and
            // title together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        ReportTypeModelItem viewModel = mViewModel;
        // The INVISIBLE used below still reserves the icon's space in the layout, unlike GONE.
        int iconImageVisibility = View.VISIBLE;
        Drawable containerBackground = null;
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        String viewModelReportTypeModelName;
        if (viewModelDirtyFlags != 0) {
            boolean viewModelChecked;
            ReportTypeModel viewModelReportTypeModel;
            if (viewModel != null) {
                viewModelChecked = viewModel.checked;
                viewModelReportTypeModel = viewModel.reportTypeModel;
            } else {
                // A null item is treated as unchecked with no name, giving the plain background, a
                // hidden icon and an empty title.
                viewModelReportTypeModel = null;
                viewModelChecked = false;
            }
            if (viewModelDirtyFlags != 0) {
                if (viewModelChecked) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if (!viewModelChecked) {
                iconImageVisibility = View.INVISIBLE;
            }
            Context context;
            int backgroundResId;
            if (viewModelChecked) {
                context = this.container.getContext();
                backgroundResId = R.drawable.background_rounded24dp_white_with_yellow_stroke;
            } else {
                context = this.container.getContext();
                backgroundResId = R.drawable.background_rounded24dp_white_with_stroke;
            }
            // The background is resolved through AppCompatResources with the container's context,
            // once per rebind.
            containerBackground = AppCompatResources.getDrawable(context, backgroundResId);
            viewModelReportTypeModelName = viewModelReportTypeModel != null ? viewModelReportTypeModel.getName() : null;
        } else {
            viewModelReportTypeModelName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setBackground(containerBackground);
            this.iconImage.setVisibility(iconImageVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelReportTypeModelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the viewModel id is accepted; other ids return false so the caller knows the layout
     * does not declare them, and a wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReportTypeModelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
