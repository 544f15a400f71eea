/*
 * Shows one report category as a card: the icon is loaded from the model's URL, and the title is
 * HTML-styled text built from the category name and description through a string resource pattern.
 * setModel stores the model and raises dirty bit 1, invalidateAll raises bit 2, and both request a
 * rebind. executeBindings then snapshots and clears the bits and writes both views when either bit
 * is set. setVariable routes the model variable to setModel.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ImageBindingAdapters;

import by.solrivo.domain.models.ReportCategoryModel;

import ua.com.bikenow.R;

public class ItemCooperationCategoryListBindingImpl extends BaseReportCategoryBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public ItemCooperationCategoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Three views are mapped: index 0 is the root card, 1 the icon and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);

        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);

        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);

        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under the lock means a setModel that lands while views are being
        // written sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final ReportCategoryModel model = this.model;
        java.lang.String modelIconUrl = null;
        java.lang.String categoryNameTitle = null;
        java.lang.String categoryDescrDescription = null;

        android.text.Spanned subtitleText = null;

        // Mask 3 covers both bits, so either a new model or invalidateAll recomputes the values.
        if ((dirtyFlags & 3L) != 0) {

            // A null model leaves the URL, name and description null, and the null name and
            // description are still passed as format arguments below.
            if (model != null) {
                // read model.iconUrl
                modelIconUrl = model.getIconUrl();
                categoryNameTitle = model.getName();
                categoryDescrDescription = model.getDescription();
            }

            final android.content.res.Resources subtitleTextResources = this.titleView.getResources();
            // The formatted pattern is parsed as HTML, so markup in the resource becomes spans on
            // the title.
            subtitleText = android.text.Html.fromHtml(subtitleTextResources.getString(R.string.cooperation_categories_pattern, categoryNameTitle, categoryDescrDescription));
        }

        if ((dirtyFlags & 3L) != 0) {
            ImageBindingAdapters.loadImage(this.iconView, modelIconUrl);
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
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
    public void setModel(ReportCategoryModel model) {
        this.model = model;
        synchronized (this) {
            // OR-ing keeps any pending bit 2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ReportCategoryModel) variable);
        }
        else {
            // Any other id reports false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
