/*
 * Fills a swipeable payment-method row from a PaymentMethodModel and a PaymentCardsViewModel by
 * pushing values into an included ValuesBinding. The card number becomes the title, the expiration
 * date the subtitle and the default flag enabled, while two icon resources resolved by the view
 * model go in as pageCount and amount. The setters mark dirty bits and request a rebind.
 * executeBindings computes only what those bits need, hands the results to the included binding
 * and then runs that binding's own pass, so both update together. invalidateAll and
 * hasPendingBindings also reach into the included binding.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.PaymentCardModel;
import by.solrivo.domain.models.PaymentCardType;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PaymentSystemType;

import com.daimajia.swipe.SwipeLayout;

import ui.paymentcards.PaymentCardsViewModel;

import ua.com.bikenow.R;

public class PaymentCardBindingImpl extends PaymentMethodItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 1 hosts include_payment_method_layout, and its binding lands in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"include_payment_method_layout"}
            , new int[] {2}
            , new int[] {R.layout.include_payment_method_layout});
        // Views that have ids but no bound expressions are mapped to slots 3 to 5 so they can be
        // handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteContainer, 3);
        sViewsWithIds.put(R.id.vDeleteBackground, 4);
        sViewsWithIds.put(R.id.ivTrash, 5);
    }
    /**
     * Dirty bits: 0x1 viewModel, 0x2 paymentMethod, 0x4 full refresh.
     */
    public long dirtyFlags;
    // views
    public final ValuesBinding paymentMethodLayout;

    public PaymentCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings uses sIncludes and sViewsWithIds to fill the six slots that the private
        // constructor reads by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private PaymentCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[1]
            , (SwipeLayout) bindings[0]
            , (View) bindings[4]
            );
        // The -1 is replaced by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        this.paymentMethodLayout = (ValuesBinding) bindings[2];
        if(this.paymentMethodLayout != null) {
            // link the included binding to this containing binding
            setContainedBinding(this.paymentMethodLayout);
        }
        this.leftView.setTag(null);
        this.swipeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void setViewModel(PaymentCardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
    @Override
    public void setPaymentMethod(PaymentMethodModel PaymentMethod) {
        this.paymentMethod = PaymentMethod;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentCardsViewModel viewModel = this.mViewModel;
        PaymentMethodModel paymentMethod = this.paymentMethod;
        boolean paymentMethodPaymentMethodModelDefault = false;
        String paymentMethodPaymentMethodModelCardExpirationDate = null;
        // 0x7 covers all three bits, because the icons depend on both the view model and the
        // payment method.
        long modelDirty = dirtyFlags & 0x7L;
        int vmGetPaymentSystemTypeImagePaymentSystem;
        int paymentMethodPaymentMethodModelCardCardTypeVmGetPayCardTypeImageCardType;
        String paymentMethodPaymentMethodModelCardCardNumber;

        if (modelDirty != 0L) {
            PaymentSystemType paymentMethodPaymentSystem;
            PaymentCardModel paymentMethodPaymentMethodModelCard;
            if (paymentMethod != null) {
                // read paymentMethod.getPaymentSystem()
                paymentMethodPaymentSystem = paymentMethod.getPaymentSystem();
                // read paymentMethod.getCard()
                paymentMethodPaymentMethodModelCard = paymentMethod.getCard();
            } else {
                paymentMethodPaymentSystem = null;
                paymentMethodPaymentMethodModelCard = null;
            }
            // Both icon lookups need the view model; without it each resolves to 0, even when a
            // payment method is set.
            vmGetPaymentSystemTypeImagePaymentSystem = viewModel != null ? viewModel.getGetPaymentSystemTypeImages().getPaymentSystemIconRes(paymentMethodPaymentSystem) : 0;
            PaymentCardType paymentMethodPaymentMethodModelCardCardType;
            if (paymentMethodPaymentMethodModelCard != null) {
                // read paymentMethod.getCard().getCardType()
                paymentMethodPaymentMethodModelCardCardType = paymentMethodPaymentMethodModelCard.getCardType();
            } else {
                paymentMethodPaymentMethodModelCardCardType = null;
            }
            if (viewModel != null) {
                paymentMethodPaymentMethodModelCardCardTypeVmGetPayCardTypeImageCardType = viewModel.getGetPaymentCardTypeImages().getCardIconRes(paymentMethodPaymentMethodModelCardCardType);
            } else {
                paymentMethodPaymentMethodModelCardCardTypeVmGetPayCardTypeImageCardType = 0;
            }
            // Text and the default flag depend only on the payment method, so a view model change
            // alone (dirty 0x1) leaves them unread here and unsent below.
            long paymentMethodDirty = dirtyFlags & 0x6L;
            if (paymentMethodDirty != 0L && paymentMethodPaymentMethodModelCard != null) {
                // read paymentMethod.getCard().getExpirationDate()
                paymentMethodPaymentMethodModelCardExpirationDate = paymentMethodPaymentMethodModelCard.getExpirationDate();
                // read paymentMethod.getCard().getCardNumber()
                paymentMethodPaymentMethodModelCardCardNumber = paymentMethodPaymentMethodModelCard.getCardNumber();
            } else {
                // A missing card gives a null number and expiration date; a null card type is
                // still passed to getCardIconRes.
                paymentMethodPaymentMethodModelCardCardNumber = null;
            }
            // A null payment method leaves the default flag false.
            if (paymentMethodDirty != 0L && paymentMethod != null) {
                // read paymentMethod.default
                paymentMethodPaymentMethodModelDefault = paymentMethod.get_default();
            }
        } else {
            paymentMethodPaymentMethodModelCardCardNumber = null;
            paymentMethodPaymentMethodModelCardCardTypeVmGetPayCardTypeImageCardType = 0;
            vmGetPaymentSystemTypeImagePaymentSystem = 0;
        }
        // Example: setPaymentMethod sets 0x2, so this block and the icon block both run;
        // setViewModel alone sets 0x1, so only the icon block below runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.paymentMethodLayout.setEnabled(paymentMethodPaymentMethodModelDefault);
            this.paymentMethodLayout.setSubtitle(paymentMethodPaymentMethodModelCardExpirationDate);
            this.paymentMethodLayout.setTitle(paymentMethodPaymentMethodModelCardCardNumber);
        }
        if (modelDirty != 0L) {
            this.paymentMethodLayout.setPageCount(paymentMethodPaymentMethodModelCardCardTypeVmGetPayCardTypeImageCardType);
            this.paymentMethodLayout.setAmount(vmGetPaymentSystemTypeImagePaymentSystem);
        }
        // run the included layout's bindings
        executeBindingsOn(this.paymentMethodLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so this reports true even when this
        // binding's own bits are clear.
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are redrawn in the same pass.
        paymentMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel and paymentMethod are handled here. Other ids return false, and a wrongly
        // typed value throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentCardsViewModel) variable);
        }
        else if (BR.paymentMethod == variableId) {
            setPaymentMethod((PaymentMethodModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
