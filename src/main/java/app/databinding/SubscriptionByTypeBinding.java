/*
 * Declares the ten views of a subscription type row as final fields, set once by the constructor,
 * along with the current item. Storing and rebinding the item is left to subclasses through the
 * abstract setItem. getItem reads back whatever a subclass stored in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;

/**
 * Base binding of one subscription type row (item_subscription_by_type): title, description,
 * duration and ride count, and an icon with a label per vehicle type the subscription serves.
 */
public abstract class SubscriptionByTypeBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView durationText;

    public final TextView rideCountText;

    public final ImageView bicycleIcon;

    public final TextView bicycleText;

    public final ImageView eBicycleIcon;

    public final ImageView kickScooterIcon;

    public final TextView kickScooterText;

    /**
     * Null until a subclass's setItem assigns it. It is public and not final, so any holder of the
     * binding can replace it without a rebind.
     */
    public SubscriptionByTypeItem mItem;

    public SubscriptionByTypeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            TextView titleText, TextView descriptionText, TextView durationText, TextView rideCountText,
            ImageView bicycleIcon, TextView bicycleText, ImageView eBicycleIcon, ImageView kickScooterIcon,
            TextView kickScooterText) {
        // localFieldCount goes straight to ViewDataBinding as its number of observed fields. The
        // one subclass here passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored as given, with no null or type check beyond the parameter types.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.rideCountText = rideCountText;
        this.bicycleIcon = bicycleIcon;
        this.bicycleText = bicycleText;
        this.eBicycleIcon = eBicycleIcon;
        this.kickScooterIcon = kickScooterIcon;
        this.kickScooterText = kickScooterText;
    }

    /**
     * getItem below reflects a new item only if the implementation writes it into mItem.
     */
    public abstract void setItem(SubscriptionByTypeItem item);

    public SubscriptionByTypeItem getItem() {
        return mItem;
    }
}
