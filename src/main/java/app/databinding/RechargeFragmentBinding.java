/*
 * Binds the recharge screen to a RechargeViewModel. The header button is enabled from the canBuy
 * LiveData, the included payment-method layout shows the selectedPaymentMethod LiveData, and the
 * content layout and add button are clickable. Both LiveData are observed in slots 0 and 1 and
 * marked through onFieldChange. A new view model sets flag 4 and invalidateAll sets flag 8.
 * executeBindings recomputes each group only when its own mask is hit, then runs the included
 * binding immediately. Three click listeners route presses back to onItemClick by index, which
 * forwards them to the view model.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.RechargeItem;
import app.recharge.RechargeListItem;
import app.recharge.RechargeViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PaymentCardModel;
import by.solrivo.domain.models.PaymentCardType;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PaymentSystemType;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public class RechargeFragmentBinding extends ListScreenBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * The view at slot 2 includes include_payment_method_layout, and the included layout's binding
     * lands in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The title container, title and recharge list are found by id into slots 5–7. Slots 0–3 hold
     * the views passed positionally to the base, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final ValuesBinding paymentMethodBinding;
    // bit 0: canBuy, bit 1: selectedPaymentMethod, bit 2: viewModel, bit 3: listeners
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(2,
            new String[] {"include_payment_method_layout"},
            new int[] {4},
            new int[] {R.layout.include_payment_method_layout});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.titleContainer, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.rvRechargeList, 7);
    }

    public RechargeFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));

    }
    private RechargeFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves two observable slots: 0 for canBuy and 1 for selectedPaymentMethod.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.headerButton.setTag(null);
        this.contentLayout.setTag(null);
        this.addButton.setTag(null);
        this.paymentMethodBinding = (ValuesBinding) bindings[4];
        if (this.paymentMethodBinding != null) {
            setContainedBinding(this.paymentMethodBinding);
        }
        this.headerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Requests the first full pass. The listener fields that pass attaches are already set by
        // now.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view){
        switch(index) {
            // Index 1 comes from the add button's listener. Each case re-reads viewModel and does
            // nothing while it is null.
            case 1: {
                RechargeViewModel viewModelObj = viewModel;
                boolean ifStatement = (viewModelObj != null);
                if (ifStatement) {
                    SubscriptionMapper.trigger(viewModelObj.addButtonClick);
                }
                break;
            }
            case 2: {
                RechargeViewModel viewModelObj = viewModel;
                boolean ifStatement = (viewModelObj != null);
                if (ifStatement) {
                    SubscriptionMapper.trigger(viewModelObj.paymentMethodClick);
                }
                break;
            }
            // Index 3 comes from the header button. It sends the type of the currently selected
            // recharge item to rechargeListItemMutable. Nothing is sent if the LiveData or its
            // value is null, and checkNotNullParameter throws if that item's rechargeItemType is
            // null.
            case 3: {
                RechargeViewModel viewModelObj = viewModel;
                boolean ifStatement = (viewModelObj != null);
                if (ifStatement) {
                    LiveData<RechargeItem> selectedRechargeItemData = viewModelObj.selectedRechargeItem;
                    if (selectedRechargeItemData != null) {
                        RechargeItem selectedRechargeItem = selectedRechargeItemData.getValue();
                        if (selectedRechargeItem != null) {
                            RechargeListItem rechargeItemType = selectedRechargeItem.rechargeItemType;
                            Intrinsics.checkNotNullParameter(rechargeItemType, "rechargeItemType");
                            SubscriptionMapper.send(viewModelObj.rechargeListItemMutable, rechargeItemType);
                        }
                    }
                }

                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeViewModel localViewModel = viewModel;
        boolean viewModelCanBuyBooleanValue = false;
        boolean paymentMethodDefault = false;
        String cardExpirationDate = null;
        int paymentMethodVisibility = 0;
        int paymentSystemImage = 0;
        PaymentCardModel paymentCard = null;
        PaymentCardType cardType = null;
        int cardTypeImage = 0;
        PaymentMethodModel selectedPaymentMethodValue = null;
        LiveData<Boolean> viewModelCanBuy = null;
        String cardNumber = null;
        PaymentSystemType paymentSystem = null;
        LiveData<PaymentMethodModel> viewModelSelectedPaymentMethod = null;

        // Mask 0xd (flags 1, 4, 8) recomputes canBuy and mask 0xe (flags 2, 4, 8) recomputes the
        // payment method, so a LiveData change only redoes its own group. Example: a new selected
        // payment method gives dirtyFlags 0x2. That skips the canBuy block and leaves the header
        // button's enabled state untouched, while the payment section below is rebuilt.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {

                if (localViewModel != null) {
                    viewModelCanBuy = localViewModel.canBuy;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData. safeUnbox turns a null or missing value into false, so the header
                // button starts disabled.
                updateLiveDataRegistration(0, viewModelCanBuy);

                viewModelCanBuyBooleanValue = ViewDataBinding.safeUnbox(viewModelCanBuy != null ? viewModelCanBuy.getValue() : null);
            }
            if ((dirtyFlags & 0xe) != 0) {

                if (localViewModel != null) {
                    viewModelSelectedPaymentMethod = localViewModel.selectedPaymentMethod;
                }
                updateLiveDataRegistration(1, viewModelSelectedPaymentMethod);


                if (viewModelSelectedPaymentMethod != null) {
                    selectedPaymentMethodValue = viewModelSelectedPaymentMethod.getValue();
                }

                if (selectedPaymentMethodValue != null) {
                    paymentSystem = selectedPaymentMethodValue.getPaymentSystem();
                    paymentCard = selectedPaymentMethodValue.getCard();
                    paymentMethodDefault = selectedPaymentMethodValue.get_default();
                }

                boolean hasPaymentMethod = selectedPaymentMethodValue != null;
                if((dirtyFlags & 0xe) != 0) {
                    if(hasPaymentMethod) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The payment system icon is looked up whenever a view model exists, even with no
                // selected method, in which case paymentSystem is null.
                paymentSystemImage = (localViewModel) != null ? localViewModel.getPaymentSystemTypeImages.getPaymentSystemIconRes(paymentSystem) : 0;

                if (paymentCard != null) {
                    cardType = paymentCard.getCardType();
                    cardExpirationDate = paymentCard.getExpirationDate();
                    cardNumber = paymentCard.getCardNumber();
                }

                // With no selected method, the included layout is hidden with View.GONE and its
                // texts are left null.
                paymentMethodVisibility = hasPaymentMethod ? View.VISIBLE : View.GONE;

                if (localViewModel != null) {
                    cardTypeImage = localViewModel.getPaymentCardTypeImages.getCardIconRes(cardType);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.headerButton.setEnabled(viewModelCanBuyBooleanValue);
        }
        // Listeners are attached only on a full invalidate (flag 8), and onItemClick reads the
        // current view model, so a new model needs no reattachment. mCallback3 goes to the header
        // button, mCallback2 to the content layout and mCallback1 to the add button.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerButton.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback2);
            this.addButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.paymentMethodBinding.getRoot().setVisibility(paymentMethodVisibility);
            this.paymentMethodBinding.setEnabled(paymentMethodDefault);
            this.paymentMethodBinding.setSubtitle(cardExpirationDate);
            this.paymentMethodBinding.setPageCount(cardTypeImage);
            this.paymentMethodBinding.setTitle(cardNumber);
            this.paymentMethodBinding.setAmount(paymentSystemImage);
        }
        // Runs the included binding's pending work within this pass, so its views show the values
        // just set.
        executeBindingsOn(this.paymentMethodBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (paymentMethodBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 alone is enough for a full pass because it is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are refreshed.
        paymentMethodBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanBuy((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPaymentMethod((LiveData<PaymentMethodModel>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. Marking flag 1 makes the next pass re-read canBuy
     * only.
     */
    private boolean onChangeViewModelCanBuy(LiveData<Boolean> viewModelCanBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 2, so the next pass rebuilds only the payment-method section.
     */
    private boolean onChangeViewModelSelectedPaymentMethod(LiveData<PaymentMethodModel> viewModelSelectedPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included binding follows the same lifecycle as this one.
        paymentMethodBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
