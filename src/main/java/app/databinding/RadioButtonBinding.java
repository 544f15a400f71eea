/*
 * Base binding for a recharge option row holding a radio button, with the two setters left to
 * subclasses and a static inflate helper that builds the row from the item_recharge layout using
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.recharge.RechargeItem;
import app.recharge.RechargeViewModel;
import ua.com.bikenow.R;

/**
 * Base class for one radio button row with two variables: a RechargeItem held in mViewModel, and
 * the RechargeViewModel held in mItemModel.
 */
public abstract class RadioButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public RechargeViewModel mItemModel;
    public RechargeItem mViewModel;
    public final AppCompatRadioButton mRadioButton;

    public RadioButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.mRadioButton = radioButton;
    }

    public abstract void setItemModel(RechargeViewModel rechargeViewModel);


    public RechargeViewModel getItemModel() {

        return mItemModel;

    }

    public abstract void setViewModel(RechargeItem rechargeItem);


    public RechargeItem getViewModel() {

        return mViewModel;

    }

    public static RadioButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; either way the result is
        // the binding, and the row view is reached through getRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
