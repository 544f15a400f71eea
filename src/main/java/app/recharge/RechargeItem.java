/*
 * Represents one row of the recharge list: its type, an optional recharge or subscription model,
 * and a mutable selected flag. All four fields take part in equals and hashCode, so two items that
 * differ only in selected are unequal.
 */
package app.recharge;

import by.solrivo.domain.models.RechargeModel;
import by.solrivo.domain.models.SubscriptionModel;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeItem {
    public final RechargeListItem rechargeItemType;
    public final RechargeModel rechargeModel;
    public final SubscriptionModel subscriptionModel;
    /**
     * This is the only mutable field. Because it feeds hashCode, it must not change while the item
     * is a key in a hash-based collection.
     */
    public boolean selected;

    public RechargeItem(RechargeListItem rechargeItemType, RechargeModel rechargeModel, SubscriptionModel subscriptionModel, boolean selected) {
        this.rechargeItemType = rechargeItemType;
        this.rechargeModel = rechargeModel;
        this.subscriptionModel = subscriptionModel;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "RechargeItemModel(rechargeItemType=" + this.rechargeItemType + ", rechargeModel=" + this.rechargeModel + ", subscriptionModel=" + this.subscriptionModel + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        // rechargeItemType is dereferenced without a null check, so it must be non-null; the two
        // models may be null and then hash as 0.
        int typeHash = this.rechargeItemType.hashCode() * 31;
        RechargeModel model = this.rechargeModel;
        // With both models null and selected true, the result is the type's hash times 29791 (31
        // cubed) plus 1.
        int combined = ((typeHash + (model != null ? model.hashCode() : 0)) * 31 + (this.subscriptionModel != null ? this.subscriptionModel.hashCode() : 0)) * 31;
        boolean isSelected = this.selected;
        int selectedHash = isSelected ? 1 : 0;
        return combined + selectedHash;
    }

    @Override
    public boolean equals(Object other) {
        equal: {
            if (this != other) {
                if (other instanceof RechargeItem) {
                    RechargeItem that = (RechargeItem)other;
                    if (Intrinsics.areEqual(this.rechargeItemType, that.rechargeItemType) && Intrinsics.areEqual(this.rechargeModel, that.rechargeModel) && Intrinsics.areEqual(this.subscriptionModel, that.subscriptionModel) && this.selected == that.selected) {
                        break equal;
                    }
                }

                return false;
            }

        }

        return true;
    }
}
