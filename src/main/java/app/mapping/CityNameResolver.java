/*
 * Maps a city index to its localized name from the cities string array, using the caller's name as
 * the fallback.
 */
package app.mapping;

import android.content.Context;

import ua.com.bikenow.R;

public final class CityNameResolver {
    public final Context context;

    // Falls back to the given name when the entry is empty or missing
    public final String resolveCityName(int cityId, String cityName) {
        try {
            Context context = this.context;
            int citiesArrayId = R.array.cities;
            // An index out of range, including any index into the empty array, throws and is
            // caught below, so the fallback name is returned.
            String[] stringArray = citiesArrayId != 0 ? context.getResources().getStringArray(citiesArrayId) : new String[0];
            String name = stringArray[cityId];
            if (!((name.length() == 0) ^ true)) {
                name = cityName;
            }
            return name;
        } catch (Exception unused) {
            return cityName;
        }
    }

    public CityNameResolver(Context context) {
        this.context = context;
    }
}
