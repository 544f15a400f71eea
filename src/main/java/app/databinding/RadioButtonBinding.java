package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import app.recharge.RechargeItem;
import app.recharge.RechargeViewModel;

/**
 * Base class for one radio button row with two variables: a RechargeItem, and the
 * RechargeViewModel held in mItemModel.
 */
public abstract class RadioButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public RechargeViewModel mItemModel;
    public final AppCompatRadioButton radioButton;

    public RadioButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setItemModel(RechargeViewModel rechargeViewModel);

    public abstract void setItem(RechargeItem rechargeItem);
}
