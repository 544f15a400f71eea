/*
 * Fills the penalty details screen from a PenaltyDetailsState and sends its back and pay clicks to
 * that state. The constructor takes its views from the array that mapBindings builds and creates
 * two IndexedClickListener instances that call back into onItemClick with ids 1 and 2. It then
 * requests a first full bind. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes those bits under the lock, derives texts and
 * visibilities from the penalty model, and writes them to the views. No LiveData is observed, so
 * the views change only when the state is set again or everything is invalidated.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.penalties.PenaltyDetailsState;
import app.penalties.ProceedPenaltyPaymentContinuationKt;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.PenaltyModel;
import by.solrivo.domain.models.PenaltyStatus;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class PenaltyDetailsBinding extends ToolbarBinding implements IndexedClickListener.ClickCallback {

    /**
     * Lets mapBindings place the view with the title container id into slot 17 of the bindings
     * array, which the constructor hands to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 17);
    }
    // views
    public final LinearLayout paymentContainer;
    public final TextView penaltyAmount;
    public final LinearLayout penaltyCardPayContainer;
    public final TextView penaltyCardPayTitle;
    public final TextView penaltyCardPaidAmount;
    public final AppCompatButton penaltyPayButton;
    public final AppCompatTextView penaltyPayTitle;
    public final AppCompatTextView penaltyNameText;
    public final AppCompatTextView penaltyDescriptionText;
    public final View noteDivider;
    public final LinearLayout noteContainer;
    public final AppCompatTextView penaltyValueDescription;
    public final AppCompatTextView penaltyTotalPrice;
    // listeners
    public final View.OnClickListener backClick;
    public final View.OnClickListener payClick;

    /**
     * mapBindings walks the layout under root into an array of 18 slots, indices 0 to 17, and the
     * private constructor unpacks it.
     */
    public PenaltyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PenaltyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never has work to do; slots 2,
        // 0, 17 and 3 go to the parent constructor.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[3]
            );
        // Each setTag(null) clears the layout tag that mapBindings used to find the view; slot 1
        // is cleared but not kept in a field.
        this.backButton.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.paymentContainer = (LinearLayout) bindings[10];
        this.paymentContainer.setTag(null);
        this.penaltyAmount = (TextView) bindings[11];
        this.penaltyAmount.setTag(null);
        this.penaltyCardPayContainer = (LinearLayout) bindings[12];
        this.penaltyCardPayContainer.setTag(null);
        this.penaltyCardPayTitle = (TextView) bindings[13];
        this.penaltyCardPayTitle.setTag(null);
        this.penaltyCardPaidAmount = (TextView) bindings[14];
        this.penaltyCardPaidAmount.setTag(null);
        this.penaltyPayButton = (AppCompatButton) bindings[15];
        this.penaltyPayButton.setTag(null);
        this.penaltyPayTitle = (AppCompatTextView) bindings[16];
        this.penaltyPayTitle.setTag(null);
        this.penaltyNameText = (AppCompatTextView) bindings[4];
        this.penaltyNameText.setTag(null);
        this.penaltyDescriptionText = (AppCompatTextView) bindings[5];
        this.penaltyDescriptionText.setTag(null);
        this.noteDivider = (View) bindings[6];
        this.noteDivider.setTag(null);
        this.noteContainer = (LinearLayout) bindings[7];
        this.noteContainer.setTag(null);
        this.penaltyValueDescription = (AppCompatTextView) bindings[8];
        this.penaltyValueDescription.setTag(null);
        this.penaltyTotalPrice = (AppCompatTextView) bindings[9];
        this.penaltyTotalPrice.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, where the library looks
        // up a binding from its root view.
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        // listeners
        backClick = new IndexedClickListener(this, 1);
        payClick = new IndexedClickListener(this, 2);
        // Runs last so that every final field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies the flags and zeroes them under the lock, so a change made during the bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PenaltyDetailsState viewModel = mViewModel;
        Float viewModelPenaltyModelDebitBalance = null;
        String viewModelPenaltyModelNote = null;
        // Either bit 0x1 (view model set) or bit 0x2 (full rebind) recomputes all values. For
        // example, setViewModel alone gives 0x1, so the texts are rewritten but the listeners,
        // which are gated by 0x2 alone, are not reattached.
        long updateFlags = dirtyFlags & 0x3L;
        String viewModelPenaltyModelDescription;
        String viewModelPenaltyModelPenaltyName;
        String payButtonText;
        String balanceAmountText;
        String paidAmountText;
        int noteDividerVisibility;
        String totalAmountText;
        boolean isPending;
        int balanceVisibility;
        String titleText;
        int pendingVisibility;
        String cardPayTitleText;
        int cardPayVisibility;
        int noteContainerVisibility;

        if (updateFlags != 0) {
            // read viewModel.penaltyModel
            PenaltyModel viewModelPenaltyModel;
            // With no state, every derived value falls back: not pending, no model, id 0, and
            // texts built from null amounts.
            if (viewModel != null) {
                viewModelPenaltyModel = viewModel.penaltyModel;
                // Pending means equal to the Pending singleton; any other status takes the paid
                // wording and leaves the pay button disabled.
                isPending = Intrinsics.areEqual(viewModelPenaltyModel.getStatus(), PenaltyStatus.Pending.INSTANCE);
            } else {
                viewModelPenaltyModel = null;
                isPending = false;
            }
            if (updateFlags != 0) {
                if (isPending) {
                        dirtyFlags |= 0x80L | 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x1000L | 0x4000L;
                }
            }
            Float viewModelPenaltyModelDebitCash;
            Float viewModelPenaltyModelTotalAmount;
            long viewModelPenaltyModelId;
            String viewModelPenaltyModelCurrency;
            // A null model leaves every field null and the id at 0, so the title is formatted with
            // 0.
            if (viewModelPenaltyModel != null) {
                viewModelPenaltyModelCurrency = viewModelPenaltyModel.getCurrency();
                viewModelPenaltyModelPenaltyName = viewModelPenaltyModel.getPenaltyName();
                viewModelPenaltyModelDescription = viewModelPenaltyModel.getDescription();
                viewModelPenaltyModelDebitBalance = viewModelPenaltyModel.getDebitBalance();
                viewModelPenaltyModelDebitCash = viewModelPenaltyModel.getDebitCash();
                viewModelPenaltyModelTotalAmount = viewModelPenaltyModel.getTotalAmount();
                viewModelPenaltyModelId = viewModelPenaltyModel.getId();
                viewModelPenaltyModelNote = viewModelPenaltyModel.getNote();
            } else {
                viewModelPenaltyModelId = 0L;
                viewModelPenaltyModelCurrency = null;
                viewModelPenaltyModelNote = null;
                viewModelPenaltyModelPenaltyName = null;
                viewModelPenaltyModelDescription = null;
                viewModelPenaltyModelDebitCash = null;
                viewModelPenaltyModelTotalAmount = null;
            }
            // The card row title picks the pay-from-card or paid-from-card string according to
            // isPending, using resources from the target view.
            cardPayTitleText = penaltyCardPayTitle.getResources()
                    .getString(isPending ? ua.com.bikenow.R.string.penalties_details_pay_from_card
                    : ua.com.bikenow.R.string.penalties_details_payed_from_card);
            pendingVisibility = isPending ? View.VISIBLE : View.GONE;
            payButtonText = penaltyPayButton.getResources().getString(isPending ? ua.com.bikenow.R.string.pay : ua.com.bikenow.R.string.payed);
            // The boxed amount and the currency go to the pattern unchanged even when null, while
            // the visibility checks below use an unboxed copy.
            balanceAmountText = penaltyAmount.getResources().getString(ua.com.bikenow.R.string.penalties_details_amount_pattern, viewModelPenaltyModelDebitBalance, viewModelPenaltyModelCurrency);
            // Null reads as 0.0, so a missing balance hides the balance row.
            float debitBalanceValue = viewModelPenaltyModelDebitBalance == null ? 0.0F : viewModelPenaltyModelDebitBalance.floatValue();
            paidAmountText = penaltyCardPaidAmount.getResources()
                    .getString(ua.com.bikenow.R.string.history_details_paid_pattern, viewModelPenaltyModelDebitCash, viewModelPenaltyModelCurrency);
            float debitCashValue = viewModelPenaltyModelDebitCash == null ? 0.0F : viewModelPenaltyModelDebitCash.floatValue();
            totalAmountText = penaltyTotalPrice.getResources()
                    .getString(ua.com.bikenow.R.string.penalties_details_amount_pattern, viewModelPenaltyModelTotalAmount, viewModelPenaltyModelCurrency);
            // Formats the penalty id into the title; this.titleText is needed because a local
            // String has the same name.
            titleText = this.titleText.getResources().getString(ua.com.bikenow.R.string.penalties_details_title, Long.valueOf(viewModelPenaltyModelId));
            // read viewModel.penaltyModel.note == null
            boolean viewModelPenaltyModelNoteNull = viewModelPenaltyModelNote == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelPenaltyModelNoteNull) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // Visibility needs a value strictly above zero: a debit balance of 2.5 gives VISIBLE,
            // while 0.0, a negative value or null gives GONE.
            boolean hasDebitBalance = debitBalanceValue > 0.0F;
            // Same rule for the card row: a debit cash of 3.0 shows penaltyCardPayContainer, and
            // null or 0.0 removes it.
            boolean hasDebitCash = debitCashValue > 0.0F;
            // Only null hides the note; an empty note string is non-null, so the divider and
            // container stay visible with empty text.
            noteDividerVisibility = viewModelPenaltyModelNoteNull ? View.GONE : View.VISIBLE;
            // With no note, both the divider and the container are removed from layout.
            noteContainerVisibility = viewModelPenaltyModelNoteNull ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDebitBalance ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDebitCash ? 0x200L : 0x100L;
            }
            balanceVisibility = hasDebitBalance ? View.VISIBLE : View.GONE;
            cardPayVisibility = hasDebitCash ? View.VISIBLE : View.GONE;
        } else {
            cardPayTitleText = null;
            balanceAmountText = null;
            payButtonText = null;
            paidAmountText = null;
            viewModelPenaltyModelPenaltyName = null;
            viewModelPenaltyModelDescription = null;
            titleText = null;
            totalAmountText = null;
            noteDividerVisibility = 0;
            balanceVisibility = 0;
            cardPayVisibility = 0;
            pendingVisibility = 0;
            noteContainerVisibility = 0;
            isPending = false;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees for the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClick);
            this.penaltyPayButton.setOnClickListener(payClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.paymentContainer.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.penaltyAmount, balanceAmountText);
            this.penaltyCardPayContainer.setVisibility(cardPayVisibility);
            TextViewBindingAdapter.setText(this.penaltyCardPayTitle, cardPayTitleText);
            TextViewBindingAdapter.setText(this.penaltyCardPaidAmount, paidAmountText);
            // Enabled only while pending; a disabled Android button does not deliver clicks, so
            // the pay case in onItemClick is reached only in that state.
            this.penaltyPayButton.setEnabled(isPending);
            TextViewBindingAdapter.setText(this.penaltyPayButton, payButtonText);
            this.penaltyPayTitle.setVisibility(pendingVisibility);
            TextViewBindingAdapter.setText(this.penaltyNameText, viewModelPenaltyModelPenaltyName);
            TextViewBindingAdapter.setText(this.penaltyDescriptionText, viewModelPenaltyModelDescription);
            this.noteDivider.setVisibility(noteDividerVisibility);
            this.noteContainer.setVisibility(noteContainerVisibility);
            TextViewBindingAdapter.setText(this.penaltyValueDescription, viewModelPenaltyModelNote);
            TextViewBindingAdapter.setText(this.penaltyTotalPrice, totalAmountText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time, so a click before setViewModel does nothing in
        // either case.
        PenaltyDetailsState viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Back only triggers backClickEvent through SubscriptionMapper and changes
                    // nothing in the views.
                    SubscriptionMapper.trigger(viewModel.backClickEvent);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    PenaltyModel viewModelPenaltyModel = viewModel.penaltyModel;
                    // The payment method is taken as the LiveData's current value at click time
                    // and may be null if none has been set; this binding does not observe it.
                    LiveData<PaymentMethodModel> viewModelPaymentMethodModel = viewModel.paymentMethodModel;
                    if (viewModelPaymentMethodModel != null) {
                        PaymentMethodModel viewModelPaymentMethodModelGetValue = viewModelPaymentMethodModel.getValue();
                        // proceedPenaltyPayment runs in a coroutine launched on the scope that
                        // CommonUtils.getViewModelScope returns for the state, so the click
                        // handler does not wait for the payment.
                        kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ProceedPenaltyPaymentContinuationKt.proceedPenaltyPayment(viewModel, viewModel, viewModelPenaltyModel, viewModelPaymentMethodModelGetValue, continuation));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(PenaltyDetailsState viewModel) {
        // Stores the state outside the lock, then sets bit 0x1 and schedules a rebind; the views
        // are updated on the next executeBindings, not during this call.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    // dirty flags: 0x1 viewModel, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PenaltyDetailsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
