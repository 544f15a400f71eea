/*
 * Binds a subscription-purchase screen to a BuySubscriptionViewModel: it fills an included
 * payment-method layout from the selected method, enables the submit button from a canProceed
 * flag, and sends three clicks back to the view model. Two LiveData fields are observed: the
 * selected method as field 0 (bit 0x1) and canProceed as field 1 (bit 0x2). A new view model sets
 * 0x4 and a full invalidation sets 0x8. executeBindings uses mask 0xd for the payment layout and
 * 0xe for the submit button, so each LiveData change refreshes only its own views. Listeners are
 * attached only on a full pass.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.subscription.BuySubscriptionViewModel;
import ua.com.bikenow.R;

import by.solrivo.domain.models.PaymentCardModel;
import by.solrivo.domain.models.PaymentCardType;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PaymentSystemType;

/**
 * Click callback shared by three IndexedClickListener instances; the index each was built with
 * selects the branch in onItemClick.
 */
public class TariffSelectionBinding extends ListMotionBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ValuesBinding paymentMethodLayout;
    public final View.OnClickListener paymentListener;
    public final View.OnClickListener selectionListener;
    public final View.OnClickListener closeListener;
    /**
     * Pending-change bits. Outside the constructor they are read and written only inside
     * synchronized (this).
     */
    public long dirtyFlags;

    public TariffSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 15 slots. Slot 2, a LinearLayout, hosts the included layout whose binding sits in
        // slot 4, and viewsWithIds fills slots 5 to 14 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private TariffSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 2,
                (AppCompatButton) objects[3],
                (FrameLayout) objects[14],
                (LinearLayout) objects[2],
                (AppCompatImageButton) objects[1],
                (MotionLayout) objects[0],
                (RecyclerView) objects[8],
                (RecyclerView) objects[12],
                (RecyclerView) objects[10],
                (View) objects[13],
                (ConstraintLayout) objects[5],
                (TextView) objects[7],
                (TextView) objects[11],
                (TextView) objects[6],
                (TextView) objects[9]
        );
        dirtyFlags = -1;
        submitButton.setTag(null);
        buttonsLayoutContainer.setTag(null);
        closeButton.setTag(null);
        // Slot 4 holds the included layout's binding, registered as a child so it takes part in
        // this binding's rebinds.
        paymentMethodLayout = (ValuesBinding) objects[4];
        if (paymentMethodLayout != null) {
            setContainedBinding(paymentMethodLayout);
        }
        motionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings puts index 3 on submitButton, index 2 on buttonsLayoutContainer and
        // index 1 on closeButton.
        paymentListener = new IndexedClickListener(this, 2);
        selectionListener = new IndexedClickListener(this, 3);
        closeListener = new IndexedClickListener(this, 1);
        // Replaces the -1 above with the full-pass bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        switch (index) {
            case 1:
                // Index 1 (closeButton) calls goBack. Every index does nothing without a view
                // model.
                if (viewModel != null) viewModel.goBack();
                break;
            case 2:
                if (viewModel != null)
                    SubscriptionMapper
                            .trigger(viewModel.getMutableDurationPicked());
                break;
            case 3:
                if (viewModel != null) {
                    // A null current step ignores the click.
                    BuySubscriptionViewModel.BuySubscriptionStep currentStep = viewModel.getStep().getValue();
                    if (currentStep == null) break;
                    // advance to the next step, the last one reports through the error event
                    switch (currentStep.ordinal()) {
                        // The branch is chosen by ordinal, so the declaration order of
                        // BuySubscriptionStep decides it; ordinals above 2 do nothing. Example:
                        // ordinal 0 posts SELECT_VEHICLE_TYPE, ordinal 1 posts SELECT_DURATION.
                        case 0:
                            // postValue hands the value to the main thread later, so
                            // getStep().getValue() read right after still returns the old step.
                            viewModel.getStep().postValue(BuySubscriptionViewModel.BuySubscriptionStep.SELECT_VEHICLE_TYPE);
                            break;
                        case 1:
                            viewModel.getStep().postValue(BuySubscriptionViewModel.BuySubscriptionStep.SELECT_DURATION);
                            break;
                        case 2:
                            SubscriptionMapper
                                    .trigger(viewModel.getMutableErrorEvent());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Each setter block below uses the same mask as the block that computes its values, so
        // defaults here reach views only when their inputs were really recomputed.
        String paymentMaskedText = null;
        String textCardExpiration = null;
        int resPaymentSystem = 0;
        int resPaymentCardType = 0;
        PaymentCardType paymentCardType = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isDefaultPaymentMethod = false;
        boolean isEnabled = false;
        LiveData<Boolean> canProceed = null;
        int viewVisibility = 0;
        LiveData<PaymentMethodModel> paymentMethodModel = null;
        PaymentMethodModel paymentMethod = null;
        PaymentSystemType paymentSystemType = null;
        PaymentCardModel card = null;
        boolean cardEnabled;
        // 0xf is the union of every bit, so this check only skips passes with nothing pending.
        if ((dirtyFlags & 0xf) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: a new selected method, a new view model or a full pass. A
            // canProceed change alone (0x2) skips this block and the payment-layout setters.
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    paymentMethodModel = viewModel.getSelectedPaymentMethod();
                }
                // Points the observer at field 0 to the current view model's selected-method
                // LiveData; a null source drops it.
                updateLiveDataRegistration(0, paymentMethodModel);
                if (paymentMethodModel != null) {
                    paymentMethod = paymentMethodModel.getValue();
                }
                if (paymentMethod != null) {
                    paymentSystemType = paymentMethod.getPaymentSystem();
                    card = paymentMethod.getCard();
                    isDefaultPaymentMethod = paymentMethod.get_default();
                }
                cardEnabled = paymentMethod != null;
                if ((dirtyFlags & 0xd) != 0) {
                    if (cardEnabled) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
                if (viewModel != null) {
                    // The icon lookups are called even when the type is null; their resource ids
                    // go straight into the included layout.
                    resPaymentSystem = viewModel.getGetPaymentSystemTypeImagesUseCase().getPaymentSystemIconRes(paymentSystemType);
                }
                String textCardNumber = null;
                if (card != null) {
                    paymentCardType = card.getCardType();
                    textCardExpiration = card.getExpirationDate();
                    textCardNumber = card.getCardNumber();
                }
                // Example: with no selected method the layout is GONE, both text fields stay null
                // and the default flag stays false.
                viewVisibility = cardEnabled ? View.VISIBLE : View.GONE;
                if (viewModel != null) {
                    resPaymentCardType = viewModel.getGetPaymentCardTypeImagesUseCase().getCardIconRes(paymentCardType);
                }
                paymentMaskedText = textCardNumber;
            }
            // 0xe is 0x2 | 0x4 | 0x8: a canProceed change, a new view model or a full pass.
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    canProceed = viewModel.getCanProceed();
                }
                updateLiveDataRegistration(1, canProceed);
                // safeUnbox turns null into false, so the submit button is disabled when there is
                // no view model or canProceed holds null.
                isEnabled = ViewDataBinding.safeUnbox(canProceed != null ? canProceed.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xe) != 0) {
            submitButton.setEnabled(isEnabled);
        }
        // Listeners are attached only on a full pass (0x8).
        if ((dirtyFlags & 0x8) != 0) {
            submitButton.setOnClickListener(selectionListener);
            buttonsLayoutContainer.setOnClickListener(paymentListener);
            closeButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0xd) != 0) {
            paymentMethodLayout.getRoot().setVisibility(viewVisibility);
            paymentMethodLayout.setEnabled(isDefaultPaymentMethod);
            paymentMethodLayout.setSubtitle(textCardExpiration);
            // setPageCount receives the card-type icon resource and setAmount the payment-system
            // icon resource.
            paymentMethodLayout.setPageCount(resPaymentCardType);
            paymentMethodLayout.setAmount(resPaymentSystem);
            paymentMethodLayout.setTitle(paymentMaskedText);
        }
        // Runs the included layout's pending bindings now, so the setters above show up in this
        // same pass.
        executeBindingsOn(paymentMethodLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding or the included layout still has pending bits.
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits, but 0x8 alone still enters every block in
            // executeBindings.
            dirtyFlags = 0x8;
        }
        paymentMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int bit) {
        // Field ids match the registration slots in executeBindings: 0 for the selected method, 1
        // for canProceed.
        switch (index) {
            case 0:
                return onChangeViewModelSelectedPaymentMethod((LiveData<PaymentMethodModel>) object, bit);
            case 1:
                return onChangeViewModelCanProceed((LiveData<Boolean>) object, bit);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedPaymentMethod(LiveData<PaymentMethodModel> viewModelSelectedPaymentMethod, int bit) {
        // Only a change reported with id 0 marks 0x1; any other id is ignored.
        if (bit == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanProceed(LiveData<Boolean> viewModelCanProceed, int bit) {
        // Only a change reported with id 0 marks 0x2, which refreshes the submit button alone.
        if (bit == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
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
    public void setViewModel(BuySubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model sets 0x4, which enters both the payment and canProceed blocks but
            // does not reattach listeners.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 2 hosts the included payment-method layout in slot 4. The ids below fill slots 5 to
        // 14, matching the casts in the constructor.
        includes.setIncludes(2, new String[]{"include_payment_method_layout"},
                new int[]{4},
                new int[]{R.layout.include_payment_method_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleContainer, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.tvCitiesSubtitle, 7);
        viewsWithIds.put(R.id.rvCities, 8);
        viewsWithIds.put(R.id.tvVehicleTypesSubtitle, 9);
        viewsWithIds.put(R.id.rvVehicleTypes, 10);
        viewsWithIds.put(R.id.tvDurationSubtitle, 11);
        viewsWithIds.put(R.id.rvDurations, 12);
        viewsWithIds.put(R.id.separator, 13);
        viewsWithIds.put(R.id.buttonContainer, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BuySubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
