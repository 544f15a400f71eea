/*
 * Orders SubscriptionModels by their user subscription id, highest first, and places those with no
 * user subscription last.
 */
package app.rent.start;

import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.UserSubscriptionModel;

import java.util.Comparator;

public final class SubscriptionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num = null;
        UserSubscriptionModel otherSubscription = ((SubscriptionModel) obj2).getUserSubscription();
        Integer valueOf = otherSubscription == null ? null : Integer.valueOf(otherSubscription.getId());
        UserSubscriptionModel subscription = ((SubscriptionModel) obj).getUserSubscription();
        if (subscription != null) {
            num = Integer.valueOf(subscription.getId());
        }
        // The arguments are swapped to get descending order, and compareValues ranks null lowest.
        // Ids 3, null, 7 therefore sort as 7, 3, null.
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, num);
    }
}
