/*
 * Orders country items by name in ascending natural order; compareValues puts a null name before
 * any non-null name.
 */
package app.ui.countrycode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator<T> implements Comparator<CountryCodeItem> {
    @Override
    public final int compare(CountryCodeItem o1, CountryCodeItem o2) {
        return ComparisonsKt.compareValues(o1.countryCode.getName(), o2.countryCode.getName());
    }
}
