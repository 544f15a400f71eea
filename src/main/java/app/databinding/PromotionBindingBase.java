/*
 * Base type for a promotion list item that shows an image and keeps a PromotionDetailsModel and a
 * PromotionsListViewModel. Both setters are left to subclasses, and the getters return what the
 * subclasses stored. inflate creates the item_promotions_list layout with the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.promotions2.PromotionsListViewModel;

import by.solrivo.domain.models.PromotionDetailsModel;

public abstract class PromotionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatImageView imageView;

    protected PromotionDetailsModel promotion;

    protected PromotionsListViewModel viewModel;

    public abstract void setPromotion(PromotionDetailsModel promotionDetailsModel);


    public PromotionDetailsModel getPromotion() {

        return promotion;

    }

    public abstract void setViewModel(PromotionsListViewModel promotionsListViewModel);


    public PromotionsListViewModel getViewModel() {

        return viewModel;

    }

    public PromotionBindingBase(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    /**
     * root supplies the layout parameters, as with LayoutInflater.inflate. With attachToRoot true
     * the inflated view is also added to root.
     */
    public static PromotionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ua.com.bikenow.R.layout.item_promotions_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
