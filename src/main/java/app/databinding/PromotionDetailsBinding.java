/*
 * Binds a PromotionDetailsModel and a PromotionsListViewModel to a promotion card showing the
 * formatted start date, the title and the image. The two setters set dirty bits and request a
 * rebind. executeBindings takes the flags, derives the date text and an ended state with the help
 * of the view model, loads the image, and greys it out once the end date has passed. Without a
 * view model the date text is null and the promotion counts as running.
 */
package app.databinding;

import by.solrivo.BR;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.promotions2.PromotionsListViewModel;
import app.ui.dialog.CommonUtils;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.util.Calendar;
import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PromotionDetailsBinding extends PromotionBindingBase {
    /**
     * Bit 1 is the view model, bit 2 the promotion and bit 4 a full invalidation; -1 makes the
     * first pass write everything.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;

    public PromotionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the four bound views first so the private constructor can hand the image view at
        // index 1 to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PromotionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.imageView.setTag(null);
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PromotionsListViewModel viewModel = this.viewModel;
        PromotionDetailsModel promotionDetails = this.promotion;

        boolean isEnded = false;
        String creationDate = null;
        String title = null;
        String imageUrl = null;

        if ((7L & dirtyFlags) != 0) {
            Date endDate = null;
            Date startDate = null;
            if (promotionDetails != null) {
                endDate = promotionDetails.getEndDate();
                imageUrl = promotionDetails.getImageUrl();
                startDate = promotionDetails.getStartDate();
            }

            if (viewModel != null) {
                // Ended means now is strictly after the end date, and a promotion without an end
                // date never ends; an end date of yesterday compares greater than zero and sets
                // isEnded.
                isEnded = (endDate != null && Calendar.getInstance().getTime().compareTo(endDate) > 0);
                // The date text goes through the view model's formatter with the pattern dd MMMM
                // yyyy, so without a view model it stays null.
                creationDate = viewModel.getFormattedDateString.formatDate(startDate, "dd MMMM yyyy");
            }

            // The title does not depend on the view model, so it is read only when the promotion
            // changed or everything was invalidated (mask 6).
            if ((dirtyFlags & 6L) != 0) {
                title = promotionDetails != null ? promotionDetails.getTitle() : null;
            }
        }

        // Any of the three bits refreshes the date text and image, since both depend on the view
        // model as well as on the promotion.
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, creationDate);
            ImageView imageView = this.imageView;
            // A null or invalid URL skips loading and leaves the previous image and its color
            // filter as they were.
            if (URLUtil.isValidUrl(imageUrl)) {
                CommonUtils.getGlide(imageView.getContext()).load(imageUrl).into(imageView);
                // The filter is cleared for a promotion that is still running.
                if (isEnded) {
                    // Ended promotions are shown in grayscale
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0.0F);
                    imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                } else {
                    imageView.clearColorFilter();
                }
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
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
            // Replaces the flags with bit 4, which every mask in executeBindings includes, so the
            // next pass rewrites all three views.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPromotion(PromotionDetailsModel promotionDetailsModel) {
        this.promotion = promotionDetailsModel;
        synchronized (this) {
            // Bit 2 refreshes the title as well as the date and the image.
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(PromotionsListViewModel promotionsListViewModel) {
        this.viewModel = promotionsListViewModel;
        synchronized (this) {
            // Bit 1 alone skips the title write, because only masks 7 and not 6 include it.
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not applied.
        if (BR.promotion == variableId) {
            setPromotion((PromotionDetailsModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PromotionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
