/*
 * Binds one payment method row: a FrameLayout root around an included payment-method layout, whose
 * ValuesBinding receives everything computed here. Flag 1 marks a new PaymentMethodsViewModel,
 * flag 2 a new PaymentMethodModel and flag 4 a full rebind. The icons need both the view model's
 * image lookups and the method, so they follow mask 7. Card number, expiration date and the
 * default marker depend only on the method, so they follow mask 6. Each pass ends by running the
 * included binding at once, and invalidation and pending checks cover it too.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.PaymentCardModel;
import by.solrivo.domain.models.PaymentCardType;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PaymentSystemType;

import kotlin.jvm.internal.Intrinsics;

import payment.methods.PaymentMethodsViewModel;

import ua.com.bikenow.R;

public class PaymentMethodContainerBinding extends PaymentMethodBindingBase {

    /**
     * Declares that the view at slot 0 includes include_payment_method_layout, and that the
     * included layout's binding is placed in slot 1 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;
    public final ValuesBinding paymentMethodBinding;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includes;
        includes.setIncludes(
                0,
                new String[]{"include_payment_method_layout"},
                new int[]{1},
                new int[]{R.layout.include_payment_method_layout});
    }

    public PaymentMethodContainerBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root FrameLayout and the included layout's binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private PaymentMethodContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0]);
        this.paymentMethodBinding = (ValuesBinding) bindings[1];
        if (this.paymentMethodBinding != null) {
            // Marks the included binding as contained by this one.
            setContainedBinding(this.paymentMethodBinding);
        }
        this.root.setTag(null);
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
        PaymentMethodsViewModel localPaymentViewModel = this.paymentViewModel;
        PaymentMethodModel localPaymentMethod = this.paymentMethod;
        boolean paymentMethodDefault = false;
        String expirationDate = null;
        long changedFlags = dirtyFlags & 7L;
        int paymentSystemImage;
        int cardTypeImage;
        String cardNumber;
        if (changedFlags != 0L) {
            PaymentSystemType paymentSystem;
            PaymentCardModel card;
            if (localPaymentMethod != null) {
                paymentSystem = localPaymentMethod.getPaymentSystem();
                card = localPaymentMethod.getCard();
            } else {
                paymentSystem = null;
                card = null;
            }
            // The payment system icon is looked up whenever the view model exists, even if the
            // method or its payment system is null. Without a view model it is 0.
            paymentSystemImage = localPaymentViewModel != null
                    ? localPaymentViewModel.getPaymentSystemTypeImages.getPaymentSystemIconRes(paymentSystem) : 0;
            PaymentCardType cardType;
            if (card != null) {
                cardType = card.getCardType();
            } else {
                cardType = null;
            }
            // The card icon is looked up only when there is both a view model and a card type;
            // otherwise it is 0.
            if (localPaymentViewModel != null && cardType != null) {
                Intrinsics.checkNotNullParameter(cardType, "cardType");
                cardTypeImage = localPaymentViewModel.getPaymentCardTypeImages.getCardIconRes(cardType);
            } else {
                cardTypeImage = 0;
            }
            long methodFlags = dirtyFlags & 6L;
            // Example: only setViewModel was called, so dirtyFlags is 1 and methodFlags is 0.
            // Number, date and default stay at their defaults and are not applied below, while
            // both icons are recomputed and set.
            if (methodFlags != 0L && card != null) {
                expirationDate = card.getExpirationDate();
                cardNumber = card.getCardNumber();
            } else {
                cardNumber = null;
            }
            if (methodFlags != 0L && localPaymentMethod != null) {
                paymentMethodDefault = localPaymentMethod.get_default();
            }
        } else {
            cardNumber = null;
            cardTypeImage = 0;
            paymentSystemImage = 0;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // A method with no card clears title and subtitle to null here.
            this.paymentMethodBinding.setEnabled(paymentMethodDefault);
            this.paymentMethodBinding.setSubtitle(expirationDate);
            this.paymentMethodBinding.setTitle(cardNumber);
        }
        if (changedFlags != 0L) {
            // The card type icon goes to setPageCount and the payment system icon to setAmount.
            this.paymentMethodBinding.setPageCount(cardTypeImage);
            this.paymentMethodBinding.setAmount(paymentSystemImage);
        }
        // Runs the included binding's pending work now, so the values set above reach its views in
        // this same pass.
        executeBindingsOn(this.paymentMethodBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work left in the included binding also counts.
        if (this.paymentMethodBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.paymentMethodBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPaymentMethod(PaymentMethodModel paymentMethodModel) {
        this.paymentMethod = paymentMethodModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(PaymentMethodsViewModel paymentMethodsViewModel) {
        this.paymentViewModel = paymentMethodsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((PaymentMethodModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
