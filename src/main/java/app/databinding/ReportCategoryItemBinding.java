/*
 * Shows one report category in a card: an icon loaded from the category's icon URL and the
 * category name as the title. The category is read through plain getters and not observed, so a
 * changed name or URL shows only after setCategory or invalidateAll. The flags value uses 0x1 for
 * a new category and 0x2 for a full pass.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import by.solrivo.domain.models.ReportCategoryModel;
import app.ui.dialog.ImageBindingAdapters;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReportCategoryItemBinding extends ReportCategoryBinding  {

    public long flags = -1L;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    public ReportCategoryItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots come from layout tags: 0 the card root, 1 the icon, 2 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ReportCategoryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes no views and a local field count of 0 to the base class; the icon and title are
        // kept as this class's own fields instead.
        super(bindingComponent, view, 0);
        ((CardView) bindings[0]).setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets the 0x3 mask, so the first pass calls loadImage and sets the text even
                // before a category is set, both with null values.
                flags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCategory(ReportCategoryModel Category) {
        this.category = Category;
        synchronized(this) {
            flags |= 0x1L;
        }
        // Notifies listeners of property id 21 before scheduling the pass that rebinds the icon
        // and title.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        java.lang.String categoryName = null;
        java.lang.String categoryIconUrl = null;
        ReportCategoryModel category = this.category;

        // A null category leaves the name and URL null, and both are still passed on to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    // read category.getName()
                    categoryName = category.getName();
                    // read category.getIconUrl()
                    categoryIconUrl = category.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImage(this.iconImage, categoryIconUrl);
            TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.category is accepted; other ids are ignored and return false.
        if (BR.category == variableId) {
            setCategory((ReportCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
