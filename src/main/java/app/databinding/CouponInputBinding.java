/*
 * Abstract binding base for a coupon-entry layout. It stores the coupon text field, the clear
 * button and the root layout handed over by a concrete subclass, and holds the
 * ActivateCouponViewModel that the subclass binds those views to.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coupon.ActivateCouponViewModel;

import by.solrivo.ui.views.TextInputEditTextBackEvent;

public abstract class CouponInputBinding extends ViewDataBinding {
    public final TextInputEditTextBackEvent couponInput;
    public final ConstraintLayout couponLayout;
    public final AppCompatImageButton clearButton;
    /**
     * Protected so the subclass can read it when rebinding and in its click handlers; getViewModel
     * only returns it as stored.
     */
    protected ActivateCouponViewModel viewModel;

    public CouponInputBinding(Object obj, View view, int i, TextInputEditTextBackEvent textInputEditTextBackEvent, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView) {
        super(obj, view, i);
        this.couponInput = textInputEditTextBackEvent;
        this.clearButton = appCompatImageButton;
        this.couponLayout = constraintLayout;
    }

    public abstract void setViewModel(ActivateCouponViewModel activateCouponViewModel);


    public ActivateCouponViewModel getViewModel() {

        return viewModel;

    }
}
