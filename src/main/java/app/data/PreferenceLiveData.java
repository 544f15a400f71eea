/*
 * A LiveData that mirrors one SharedPreferences entry. Subclasses supply readValue for the value
 * type. The value is reloaded when an observer becomes active, and then again each time that key
 * changes while the LiveData is active.
 */
package app.data;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import java.util.Objects;

public abstract class PreferenceLiveData<T> extends LiveData<T> {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceLiveData(
            SharedPreferences preferences,
            String key, T defaultValue
    ) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        listener = (sharedPreferences, changedKey) -> {
            if (Objects.equals(changedKey, this.key)) {
                // Compares against the stored key, so writes to other keys in the same preferences
                // cause no emission.
                setValue(readValue(changedKey, this.defaultValue));
            }
        };
    }

    @Override
    public void onActive() {
        // The current value is read before registering, so an observer gets a value even if the
        // key never changes.
        setValue(readValue(key, defaultValue));
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public abstract T readValue(String key, T defaultValue);
}
