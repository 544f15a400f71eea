/*
 * Carries the one required navigation argument, a subscription item, and rebuilds it from a
 * Bundle. fromBundle throws if the key is absent, if the item's type cannot be stored in a bundle,
 * or if the stored value is null. Equality, hash and text form all depend on that single field.
 */
package app.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import app.report.BundleArgs;

import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionFragmentArgs implements androidx.navigation.NavArgs {
    public final SubscriptionByTypeItem subscriptionByTypeItem;

    public BuySubscriptionFragmentArgs(SubscriptionByTypeItem subscription) {
        this.subscriptionByTypeItem = subscription;
    }

    public static final BuySubscriptionFragmentArgs fromBundle(Bundle bundle) {
        // No default value exists, so a missing key fails immediately.
        if (!BundleArgs.hasArgument(bundle,"bundle",BuySubscriptionFragmentArgs.class, "subscriptionByTypeItem")) {
            throw new IllegalArgumentException("Required argument \"subscriptionByTypeItem\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(SubscriptionByTypeItem.class) && !Serializable.class.isAssignableFrom(SubscriptionByTypeItem.class)) {
            throw new UnsupportedOperationException(SubscriptionByTypeItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A key that is present but holds null still reaches the null check below.
            SubscriptionByTypeItem subscription = (SubscriptionByTypeItem) bundle.get("subscriptionByTypeItem");
            if (subscription == null) {
                throw new IllegalArgumentException("Argument \"subscriptionByTypeItem\" is marked as non-null but was passed a null value.");
            } else {
                return new BuySubscriptionFragmentArgs(subscription);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BuySubscriptionFragmentArgs)) {
            return false;
        } else {
            BuySubscriptionFragmentArgs that = (BuySubscriptionFragmentArgs) object;
            // areEqual treats two nulls as equal and otherwise delegates to equals.
            return Intrinsics.areEqual(this.subscriptionByTypeItem, that.subscriptionByTypeItem);
        }
    }

    @Override
    public int hashCode() {
        // Uses the item's own hash, so equal args hash alike. It relies on the field being
        // non-null, as fromBundle ensures.
        return this.subscriptionByTypeItem.hashCode();
    }

    @Override
    public String toString() {
        return "BuySubscriptionFragmentArgs(subscriptionByTypeItem=" + this.subscriptionByTypeItem + ')';
    }
}
