/*
 * Navigation direction to the buy-subscription screen carrying one SubscriptionByTypeItem.
 * getActionId always returns R.id.openBuySubscriptionFragment. getArguments packs the item into a
 * new Bundle under the key subscriptionByTypeItem. equals and hashCode depend only on the item,
 * which is enough because every instance has the same action id.
 */
package subscriptions;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class OpenBuySubscriptionAction
implements NavDirections {
    public final SubscriptionByTypeItem subscriptionByTypeItem;
    public final int actionId;

    public OpenBuySubscriptionAction(SubscriptionByTypeItem subscriptionByTypeItem) {
        this.subscriptionByTypeItem = subscriptionByTypeItem;
        // The destination is fixed here rather than passed in, so every instance targets the same
        // screen.
        this.actionId = R.id.openBuySubscriptionFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Chooses the Bundle method at run time from the item's class, trying Parcelable first and
        // then Serializable. A class that is neither throws UnsupportedOperationException each
        // time arguments are built.
        if (Parcelable.class.isAssignableFrom(SubscriptionByTypeItem.class)) {
            bundle.putParcelable("subscriptionByTypeItem", this.subscriptionByTypeItem);
        } else {
            if (!Serializable.class.isAssignableFrom(SubscriptionByTypeItem.class)) throw new UnsupportedOperationException(SubscriptionByTypeItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("subscriptionByTypeItem", (Serializable)((Object)this.subscriptionByTypeItem));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenBuySubscriptionAction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.subscriptionByTypeItem, (Object)((OpenBuySubscriptionAction)object).subscriptionByTypeItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.subscriptionByTypeItem.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder((String)"OpenBuySubscriptionFragment(subscriptionByTypeItem=");
        stringBuilder.append((Object)this.subscriptionByTypeItem);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
