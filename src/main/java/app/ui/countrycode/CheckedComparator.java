/*
 * Puts checked country items ahead of unchecked ones by comparing the second item's flag against
 * the first's.
 */
package app.ui.countrycode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CheckedComparator<T> implements Comparator<CountryCodeItem> {
    @Override
    public final int compare(CountryCodeItem o1, CountryCodeItem o2) {
        return ComparisonsKt.compareValues(o2.checked, o1.checked);
    }
}
