/*
 * Immutable data for one subscription entry: id, start date, price, currency, duration, the
 * backing model and an active flag. Only currency is null-checked, so startDate and subscription
 * may be null.
 */
package app.subscription;

import by.solrivo.domain.models.SubscriptionModel;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionItem {
    public final int subscriptionId;
    public final Date startDate;
    /**
     * price is a float, so amounts carry float rounding.
     */
    public final float price;
    public final String currency;
    public final int duration;
    public final SubscriptionModel subscription;
    public final boolean active;

    public SubscriptionItem(int subscriptionId, Date startDate, float price,
                            String currency, int duration, SubscriptionModel subscription, boolean active) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.subscriptionId = subscriptionId;
        this.startDate = startDate;
        this.price = price;
        this.currency = currency;
        this.duration = duration;
        this.subscription = subscription;
        this.active = active;
    }
}
