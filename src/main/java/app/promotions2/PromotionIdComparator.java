/*
 * Casts both arguments to PromotionDetailsModel and compares their ids.
 */
package app.promotions2;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders promotions by id, highest first. */
public final class PromotionIdComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t1) {
        // Passing t1 first reverses the order. For ids 5 and 9 the call is compareValues(9, 5),
        // which is positive, so 9 sorts first.
        return ComparisonsKt.compareValues(((PromotionDetailsModel) t1).getId(), ((PromotionDetailsModel) t).getId());
    }
}
