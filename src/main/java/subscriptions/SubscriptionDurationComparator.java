/*
 * Orders subscriptions by getDurationInDays, shortest first, by casting both arguments to
 * SubscriptionModel, so any other element type throws ClassCastException.
 */
package subscriptions;

import by.solrivo.domain.models.SubscriptionModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SubscriptionDurationComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((SubscriptionModel)first).getDurationInDays(), ((SubscriptionModel)second).getDurationInDays());
    }
}
