/*
 * Binds one recharge option to a RechargeItem: the item type decides which of three cards is
 * visible, the selected flag checks both radio buttons, and the bonus amount decides which amount
 * text the radio button shows. setViewModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, derives branch bits
 * from the type and bonus, and writes the views. No fields are observed and setItemModel does
 * nothing, so only these two paths start view work.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.RechargeModel;
import app.recharge.RechargeItem;
import app.recharge.RechargeListItem;
import app.recharge.RechargeViewModel;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class BalanceItemBinding extends RadioButtonBinding {

    // views
    public final CardView bonusCard;
    public final AppCompatRadioButton amountRadioButton;
    public final FrameLayout bonusContainer;
    public final CardView subscriptionCard;

    public BalanceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root frame, 1 to 4 are the bonus card, amount button, bonus
        // container and subscription card, and 5 is the radio button passed up as mRadioButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private BalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.bonusCard = (CardView) bindings[1];
        this.bonusCard.setTag(null);
        this.amountRadioButton = (AppCompatRadioButton) bindings[2];
        this.amountRadioButton.setTag(null);
        this.bonusContainer = (FrameLayout) bindings[3];
        this.bonusContainer.setTag(null);
        this.subscriptionCard = (CardView) bindings[4];
        this.subscriptionCard.setTag(null);
        this.mRadioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x4 is the full-rebind bit. It replaces the initial all-ones value instead of or-ing
        // into it, and executeBindings treats it like a new view model because both bits fall
        // under mask 0x6.
        mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RechargeItem viewModel) {
        // The new item is read only in executeBindings, so the views keep their old state until
        // the requested rebind runs.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setItemModel(RechargeViewModel itemModel) {
        // this layout does not bind the item model
    }

    // Bind
    @Override
    public void executeBindings() {
        // Reading and clearing under the lock means a setter called during binding leaves fresh
        // bits for a later pass instead of having them wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeItem viewModel = mViewModel;
        float viewModelRechargeModelGetAmount = 0f;
        RechargeModel viewModelRechargeModel;
        boolean viewModelSelected;
        float viewModelRechargeModelGetBonusAmount;
        boolean viewModelRechargeModelGetBonusAmountGt0;
        int subscriptionCardVisibility;
        int bonusCardVisibility;
        int bonusContainerVisibility;

        // 0x6 covers a new view model (0x2) and a full invalidate (0x4). With neither bit set, the
        // else branch leaves every value at its default and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                RechargeListItem viewModelRechargeItemType;
                if (viewModel != null) {
                    // read viewModel.rechargeModel
                    viewModelRechargeModel = viewModel.rechargeModel;
                    // read viewModel.rechargeItemType
                    viewModelRechargeItemType = viewModel.rechargeItemType;
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                } else {
                    // With a null view model all three type checks are false, so every card is
                    // GONE, both buttons are unchecked, and the bonus of 0f leads to the plain
                    // amount text.
                    viewModelRechargeModel = null;
                    viewModelRechargeItemType = null;
                    viewModelSelected = false;
                }
                if (viewModelRechargeModel != null) {
                    // read viewModel.rechargeModel.bonusAmount
                    viewModelRechargeModelGetBonusAmount = viewModelRechargeModel.getBonusAmount();
                } else {
                    // A missing recharge model counts as no bonus, which again selects the plain
                    // amount text.
                    viewModelRechargeModelGetBonusAmount = 0f;
                }
                // read viewModel.rechargeItemType is RechargeListItem.SubscriptionItem
                boolean viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionItem = (viewModelRechargeItemType) instanceof RechargeListItem.SubscriptionItem;
                // read viewModel.rechargeItemType is RechargeListItem.ProductItem
                boolean viewModelRechargeItemTypeImplements_RechargeListItem_ProductItem = (viewModelRechargeItemType) instanceof RechargeListItem.ProductItem;
                // read viewModel.rechargeItemType is RechargeListItem.SubscriptionHeaderItem
                boolean viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionHeaderItem = (viewModelRechargeItemType) instanceof RechargeListItem.SubscriptionHeaderItem;
            // Each pair of bits records which way a type check went; an item type outside the
            // three checked classes hides all three cards.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionItem) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelRechargeItemTypeImplements_RechargeListItem_ProductItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionHeaderItem) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read ( viewModel.rechargeModel.bonusAmount ) > ( 0f )
                viewModelRechargeModelGetBonusAmountGt0 = (viewModelRechargeModelGetBonusAmount) > (0f);
                // read viewModel.rechargeItemType is RechargeListItem.SubscriptionItem ? View.VISIBLE : View.GONE
                subscriptionCardVisibility = viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionItem ? (View.VISIBLE) : (View.GONE);
                // read viewModel.rechargeItemType is RechargeListItem.ProductItem ? View.VISIBLE : View.GONE
                bonusCardVisibility = viewModelRechargeItemTypeImplements_RechargeListItem_ProductItem ? (View.VISIBLE) : (View.GONE);
                // read viewModel.rechargeItemType is RechargeListItem.SubscriptionHeaderItem ? View.VISIBLE : View.GONE
                bonusContainerVisibility = viewModelRechargeItemTypeImplements_RechargeListItem_SubscriptionHeaderItem ? (View.VISIBLE) : (View.GONE);
            // Exactly one of 0x10 and 0x8 is set whenever this block runs, so the text block below
            // always follows it. For example, a bonus of 5f sets 0x10, while a bonus of 0f or
            // below sets 0x8.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelRechargeModelGetBonusAmountGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            viewModelRechargeModel = null;
            viewModelSelected = false;
            bonusContainerVisibility = 0;
            bonusCardVisibility = 0;
            viewModelRechargeModelGetBonusAmountGt0 = false;
            subscriptionCardVisibility = 0;
            viewModelRechargeModelGetBonusAmount = 0f;
        }
        String amountText;
        String bonusAmountText;
        // 0x18 is the union of the two bonus bits, so this block only runs after the view model
        // block has chosen one of them.
        if ((dirtyFlags & 0x18L) != 0) {
            String rechargeModelGetCurrency;
            if (viewModelRechargeModel != null) {
                // read viewModel.rechargeModel.amount
                viewModelRechargeModelGetAmount = viewModelRechargeModel.getAmount();
                // read viewModel.rechargeModel.currency
                rechargeModelGetCurrency = viewModelRechargeModel.getCurrency();
            } else {
                // With a null model, the amount stays 0f and the currency stays null; both are
                // still passed to the format string.
                rechargeModelGetCurrency = null;
            }
            // Only the string for the chosen branch is formatted, using the button's resources.
            // With amount 100 and bonus 0, fill_balance_item_pattern gets 100.0 and the currency.
            // With bonus 20, fill_balance_item_bonus_pattern gets 100.0, the currency and 20.0.
            amountText = (dirtyFlags & 0x8L) != 0
                    ? this.amountRadioButton.getResources().getString(R.string.fill_balance_item_pattern,
                    Float.valueOf(viewModelRechargeModelGetAmount), rechargeModelGetCurrency) : null;
            bonusAmountText = (dirtyFlags & 0x10L) != 0
                    ? this.amountRadioButton.getResources().getString(R.string.fill_balance_item_bonus_pattern,
                    Float.valueOf(viewModelRechargeModelGetAmount), rechargeModelGetCurrency,
                    Float.valueOf(viewModelRechargeModelGetBonusAmount)) : null;
        } else {
            amountText = null;
            bonusAmountText = null;
        }
        // Uses the same bonus test as the flag choice, so the button never gets the string that
        // was left null.
        String amountRadioButtonText = (dirtyFlags & 0x6L) != 0
                ? (viewModelRechargeModelGetBonusAmountGt0 ? bonusAmountText : amountText) : null;
        // The cards and texts are written together, and both radio buttons always receive the same
        // selected state.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bonusCard.setVisibility(bonusCardVisibility);
            CompoundButtonBindingAdapter.setChecked(this.amountRadioButton, viewModelSelected);
            TextViewBindingAdapter.setText(this.amountRadioButton, amountRadioButtonText);
            this.bonusContainer.setVisibility(bonusContainerVisibility);
            this.subscriptionCard.setVisibility(subscriptionCardVisibility);
            CompoundButtonBindingAdapter.setChecked(this.mRadioButton, viewModelSelected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.rechargeModel.bonusAmount > 0f is false
        flag 4 (0x10L): viewModel.rechargeModel.bonusAmount > 0f is true
        flag 5 (0x20L): viewModel.rechargeItemType is not RechargeListItem.ProductItem
        flag 6 (0x40L): viewModel.rechargeItemType is RechargeListItem.ProductItem
        flag 7 (0x80L): viewModel.rechargeItemType is not RechargeListItem.SubscriptionHeaderItem
        flag 8 (0x100L): viewModel.rechargeItemType is RechargeListItem.SubscriptionHeaderItem
        flag 9 (0x200L): viewModel.rechargeItemType is not RechargeListItem.SubscriptionItem
        flag 10 (0x400L): viewModel.rechargeItemType is RechargeListItem.SubscriptionItem
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id so the caller can tell the variable was not taken. A
        // value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RechargeItem) variable);
        }
        else if (BR.itemModel == variableId) {
            setItemModel((RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
