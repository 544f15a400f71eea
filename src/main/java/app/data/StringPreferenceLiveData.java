/*
 * Binds PreferenceLiveData to String values by reading the entry with getString, which returns
 * defaultValue when the key is absent.
 */
package app.data;

import android.content.SharedPreferences;

public final class StringPreferenceLiveData extends PreferenceLiveData<String> {

    public StringPreferenceLiveData(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public String readValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
