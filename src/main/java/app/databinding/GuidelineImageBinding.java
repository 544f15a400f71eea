/*
 * Binds a title and an image from a TitleViewModel's resource ids. setViewModel marks flag 1 and
 * invalidateAll flag 2, and executeBindings treats either as one change. It reads titleRes and
 * imageRes from the model and pushes them to the title text, and through ImageBindingAdapters to
 * the image view. The guideline is only looked up by id and never bound.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.logout.TitleViewModel;
import app.ui.dialog.ImageBindingAdapters;

import ua.com.bikenow.R;

public class GuidelineImageBinding extends TitleBindingBase {

    /**
     * Only the guideline is found by id (slot 3). The root, image view and title text fill slots
     * 0–2, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Kept by this class, since the base constructor is given only the guideline and the title
     * text.
     */
    public final AppCompatImageView imageView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 3);
    }

    public GuidelineImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private GuidelineImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Guideline) bindings[3], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.imageView = appCompatImageView;
        appCompatImageView.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleViewModel titleViewModel = this.viewModel;
        int imageRes = 0;
        // Mask 3 covers both flags, so a new view model and a full invalidate take the same path.
        long changedFlags = dirtyFlags & 3L;
        int titleRes;
        // A null view model leaves both resource ids at 0, and those zeros are still applied
        // below. Example: after invalidateAll with no model set, changedFlags is 2 and the model
        // is null, so setImageResource and setText both receive 0.
        if (changedFlags != 0L && titleViewModel != null) {
            titleRes = titleViewModel.titleRes;
            imageRes = titleViewModel.imageRes;
        } else {
            titleRes = 0;
        }
        if (changedFlags != 0L) {
            ImageBindingAdapters.setImageResource(this.imageView, imageRes);
            this.titleText.setText(titleRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(TitleViewModel titleViewModel) {
        this.viewModel = titleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
