/*
 * Binds a pay-debt screen's button layout to a PayDebtDetailViewModel: it shows the debt amount
 * formatted with its currency, fills an included payment-method layout from the selected method,
 * and sends three clicks back to the view model. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Bit 0x1 marks a new selected-method
 * value, 0x2 a new view model and 0x4 a full pass, so the click listeners are attached only on a
 * full pass. The included layout shares this binding's lifecycle owner, invalidation and
 * pending-binding checks.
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

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import kotlin.jvm.internal.Intrinsics;
import app.paydebt.PayDebtDetailViewModel;
import app.paydebt.PerformPayDebtLockKt;
import ua.com.bikenow.R;

import by.solrivo.domain.models.PaymentCardModel;
import by.solrivo.domain.models.PaymentCardType;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PaymentSystemType;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Click callback shared by three IndexedClickListener instances; the index each listener was built
 * with selects the branch in onItemClick.
 */
public class PaymentMethodCardBinding extends ButtonLayoutBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final TextView priceText;
    public final ValuesBinding paymentMethodLayout;
    public final View.OnClickListener paymentListener;
    public final View.OnClickListener closeListener;
    public final View.OnClickListener selectionListener;
    /**
     * Pending-change bits. Outside the constructor they are read and written only inside
     * synchronized (this), so a bit set while executeBindings runs is either taken by that pass or
     * kept for the next one.
     */
    public long dirtyFlags;

    public PaymentMethodCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated views into an 8-slot array: ids listed in viewsWithIds fill slots 6
        // and 7, and the included layout's binding goes into slot 5 as declared in includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PaymentMethodCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Six mapped views go to the base binding; slot 2 is kept here as priceText and slot 5 as
        // the included layout.
        super(bindingComponent, root, 1,
                (AppCompatButton) objects[4],
                (LinearLayout) objects[3],
                (AppCompatImageButton) objects[1],
                (ConstraintLayout) objects[0],
                (ConstraintLayout) objects[6],
                (TextView) objects[7]
        );
        dirtyFlags = -1;
        buttonsSpredPrimaryButton.setTag(null);
        buttonsLayoutContainer.setTag(null);
        buttonsSpredCloseButton.setTag(null);
        priceText = (TextView) objects[2];
        priceText.setTag(null);
        paymentMethodLayout = (ValuesBinding) objects[5];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(paymentMethodLayout);
        buttonsSpredContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Despite the field names, index 3 starts the pay-debt coroutine and is attached to
        // buttonsSpredPrimaryButton, while index 2 emits the result and is attached to container.
        paymentListener = new IndexedClickListener(this, 3);
        closeListener = new IndexedClickListener(this, 1);
        selectionListener = new IndexedClickListener(this, 2);
        // Replaces the -1 set above with the full-pass bit 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        switch (index) {
            case 1:
                // Index 1 is closeListener on buttonsSpredCloseButton; it passes the debt-state
                // LiveData to SubscriptionMapper.trigger. Every branch does nothing without a view
                // model.
                if (viewModel != null) {
                    SubscriptionMapper
                            .trigger(viewModel.mutableDebtState);
                }
                break;
            case 2:
                if (viewModel != null) {
                    SubscriptionMapper
                            .trigger(viewModel.mutableActions);
                }
                break;
            case 3:
                // Reading the field once gives the coroutine lambda a fixed view model, even if
                // setViewModel replaces the field before the coroutine runs.
                final PayDebtDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final LiveData<PaymentMethodModel> paymentMethod = viewModel.selectedPaymentMethod;
                    // The click does nothing while there is no view model, no selected-method
                    // LiveData or no selected method. The current value is passed on as read.
                    if (paymentMethod != null) {
                        final PaymentMethodModel value = paymentMethod.getValue();
                        if (value == null) {
                            break;
                        }
                        Intrinsics.checkNotNullParameter(value, "paymentMethodModel");
                        // Starts performPayDebtLock in the view model's scope with an empty
                        // context and the default start mode. Each click launches another
                        // independent coroutine.
                        kotlinx.coroutines.BuildersKt.launch(CommonUtils
                                .getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PerformPayDebtLockKt.performPayDebtLock(viewModel, value, continuation));
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step; bits set after this point cause a
        // later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // mCurrency first holds the view model's currency, then is overwritten with the formatted
        // price text.
        String mCurrency = null;
        float mTotalDebit = 0f;
        // 0x6 is a new view model or a full pass. A selected-method change alone (0x1) leaves the
        // price text untouched.
        if ((dirtyFlags & 0x6) != 0) {
            if (viewModel != null) {
                //read view model properties
                mCurrency = viewModel.currency;
                mTotalDebit = viewModel.debtAmount;
            }
            //format the total with the currency
            mCurrency = priceText.getResources().getString(R.string.price_template2, mTotalDebit, mCurrency);
        }
        // 0x7 runs this block for any of the three causes. Example: after setViewModel only 0x2 is
        // set, so this block and the price block run but the listeners are not reattached.
        if ((dirtyFlags & 0x7) != 0) {
            PaymentSystemType paymentType = null;
            PaymentCardModel cardModel = null;
            boolean defaultValue = false;
            PaymentCardType paymentCard = null;
            String expiration = null;
            String title = null;
            int amountText = 0;
            int pageCount = 0;
            int visibility;
            LiveData<PaymentMethodModel> paymentMethod = null;
            if (viewModel != null) {
                paymentMethod = viewModel.selectedPaymentMethod;
            }
            // Moves the observer at local field id 0 to the current view model's LiveData, or
            // drops it when that is null. Later changes then arrive through onFieldChange as bit
            // 0x1.
            updateLiveDataRegistration(0, paymentMethod);

            PaymentMethodModel value = null;
            if (paymentMethod != null) {
                value = paymentMethod.getValue();
            }

            // With no selected method every card field stays null and the default flag stays
            // false, and the included layout is hidden below.
            if (value != null) {
                paymentType = value.getPaymentSystem();
                cardModel = value.getCard();
                defaultValue = value.get_default();
            }

            boolean valueNoNull = (value != null);
            if ((dirtyFlags & 0x7) != 0) {
                if (valueNoNull) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }

            if (viewModel != null) {
                // The icon lookups are called even when the type is null. Their resource ids go
                // straight into the included layout.
                amountText = viewModel.getPaymentSystemTypeImages.getPaymentSystemIconRes(paymentType);
            }

            if (cardModel != null) {
                paymentCard = cardModel.getCardType();
                expiration = cardModel.getExpirationDate();
                title = cardModel.getCardNumber();
            }

            visibility = valueNoNull ? View.VISIBLE : View.GONE;
            if (viewModel != null) {
                pageCount = viewModel.getPaymentCardTypeImages.getCardIconRes(paymentCard);
            }

            // setPageCount receives the card-type icon resource and setAmount the payment-system
            // icon resource, while setEnabled carries the method's default flag.
            paymentMethodLayout.getRoot().setVisibility(visibility);
            paymentMethodLayout.setEnabled(defaultValue);
            paymentMethodLayout.setSubtitle(expiration);
            paymentMethodLayout.setPageCount(pageCount);
            paymentMethodLayout.setAmount(amountText);
            paymentMethodLayout.setTitle(title);
        }
        // Listeners are attached only on a full pass (0x4), which the constructor's invalidateAll
        // sets once.
        if ((dirtyFlags & 0x4) != 0) {
            buttonsSpredPrimaryButton.setOnClickListener(paymentListener);
            buttonsSpredCloseButton.setOnClickListener(closeListener);
            buttonsLayoutContainer.setOnClickListener(selectionListener);
        }
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(priceText, mCurrency);
        }
        // Runs the included layout's pending bindings now, so the setters above show up in this
        // same pass.
        executeBindingsOn(paymentMethodLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included layout still has pending bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: pending bits are replaced by 0x4, which still enters
            // every block because each mask includes it.
            dirtyFlags = 0x4;
        }
        paymentMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int bit) {
        switch (index) {
            case 0:
                return onChangeViewModelSelectedPaymentMethod((LiveData<PaymentMethodModel>) object, bit);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedPaymentMethod(LiveData<PaymentMethodModel> viewModelSelectedPaymentMethod, int bit) {
        // Only a change reported with id 0 marks 0x1 and asks for a rebind; any other id is
        // ignored.
        if (bit == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its LiveData under the same
        // lifecycle.
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PayDebtDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    static {
        // Slot 3, a LinearLayout, hosts the included payment-method layout, whose binding lands in
        // slot 5. titleContainer and tvTitle are found by id into slots 6 and 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(3, new String[]{"include_payment_method_layout"}, new int[]{5},
                new int[]{R.layout.include_payment_method_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleContainer, 6);
        viewsWithIds.put(R.id.tvTitle, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PayDebtDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
