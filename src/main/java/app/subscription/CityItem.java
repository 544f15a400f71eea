/*
 * Immutable data for one city entry: its id, name, display title and selected flag. Only cityTitle
 * is checked for null, so cityName may be null.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class CityItem {
    public final int cityId;
    public final String cityName;
    public final String cityTitle;
    public final boolean selected;

    public CityItem(int cityId, String cityName, String cityTitle, boolean selected) {
        Intrinsics.checkNotNullParameter(cityTitle, "cityTitle");
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityTitle = cityTitle;
        this.selected = selected;
    }
}
