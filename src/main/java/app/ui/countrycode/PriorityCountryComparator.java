/*
 * Puts items whose country code is BY, RU or UA ahead of all others. Items within the same group
 * compare equal.
 */
package app.ui.countrycode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PriorityCountryComparator<T> implements Comparator<CountryCodeItem> {
    @Override
    public final int compare(CountryCodeItem o1, CountryCodeItem o2) {
        Boolean secondIsPriority = Intrinsics.areEqual(o2.countryCode.getCc(), "BY")
                || Intrinsics.areEqual(o2.countryCode.getCc(), "RU")
                || Intrinsics.areEqual(o2.countryCode.getCc(), "UA");
        // The second item's flag comes first, so with false ordered before true a priority item
        // sorts earlier. For example, o1 RU and o2 FR compare false with true, which gives a
        // negative result.
        return ComparisonsKt.compareValues(secondIsPriority,
                Intrinsics.areEqual(o1.countryCode.getCc(), "BY")
                        || Intrinsics.areEqual(o1.countryCode.getCc(), "RU")
                        || Intrinsics.areEqual(o1.countryCode.getCc(), "UA"));
    }
}
