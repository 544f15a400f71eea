/*
 * Abstract base for a payment method list item. It stores the five views a subclass passes to its
 * constructor and declares setters for the item's PaymentMethodModel and the screen's
 * PaymentCardsViewModel. The matching getters return the fields paymentMethod and mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.paymentcards.PaymentCardsViewModel;
import by.solrivo.domain.models.PaymentMethodModel;

import com.daimajia.swipe.SwipeLayout;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
    public static final int DEFAULT_POSITION = 0;

    public PaymentCardsViewModel mViewModel;
    /**
     * This field is protected so that a subclass's setPaymentMethod can write it; getPaymentMethod
     * reads it back.
     */
    protected PaymentMethodModel paymentMethod;

    /**
     * Each argument is stored in the field of the same name.
     */
    public PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout , ImageView imageView , FrameLayout leftView , SwipeLayout swipeLayout , View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.leftView = leftView;
        this.swipeLayout = swipeLayout;
        this.topView = topView;
    }
    public abstract void setPaymentMethod(PaymentMethodModel PaymentMethod);

    public PaymentMethodModel getPaymentMethod() {
        return paymentMethod;
    }
    public abstract void setViewModel(PaymentCardsViewModel ViewModel);

    public PaymentCardsViewModel getViewModel() {
        return mViewModel;
    }
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final FrameLayout leftView;
    public final SwipeLayout swipeLayout;
    public final View topView;
}
