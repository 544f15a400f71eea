/*
 * Implements ProfileStorage on top of SessionPreferences. The token and the boolean flags are
 * stored as plain entries, while the Profile is serialized to JSON with Moshi and kept as one
 * string. Writes use apply, so they change the in-memory preferences at once and reach disk in the
 * background. The token-derived strings are rebuilt from the stored token on each call.
 */
package app.data;

import android.content.SharedPreferences;

import app.datasource.ProfileStorage;

import by.solrivo.domain.models.Profile;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okio.Buffer;

public final class SessionStoreImpl implements ProfileStorage {
    public final SessionPreferences sharedPreference;
    public final Moshi moshi;

    public SessionStoreImpl(
            SessionPreferences sharedPreference,
            Moshi moshi
    ) {
        this.sharedPreference = sharedPreference;
        this.moshi = moshi;
    }

    @Override
    public void setToken(String value) {
        SharedPreferences.Editor edit = sharedPreference.preferences.edit();
        edit.putString(sharedPreference.authTokenKey, value);
        // apply rather than commit: no success result is returned, and the disk write is
        // asynchronous.
        edit.apply();
    }

    @Override
    public Profile getProfile() {
        String stringPreference = sharedPreference.preferences
                .getString(sharedPreference.profileKey, null);
        // With no stored profile the result is null, and Moshi is never called.
        if (stringPreference == null) {
            return null;
        } else {
            JsonAdapter<Profile> adapter = moshi.adapter(Profile.class);
            try {
                return adapter.fromJson(stringPreference);
            } catch (IOException e) {
                // A JSON parse failure surfaces as the IOException itself, thrown unchecked
                // through rethrow.
                throw rethrow(e);
            }
        }
    }

    @Override
    public boolean isNotificationsEnabled() {
        // Reads the boolean under wizardCompletedKey, false when it is absent;
        // setNotificationsEnabled writes the same entry.
        return sharedPreference.preferences.getBoolean(sharedPreference.wizardCompletedKey, false);
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        SharedPreferences.Editor edit = sharedPreference.preferences.edit();
        edit.putBoolean(sharedPreference.wizardCompletedKey, value);
        edit.apply();
    }

    @Override
    public boolean isOnboardingShown() {
        // Backed by registeredKey, defaulting to false.
        return sharedPreference.preferences.getBoolean(sharedPreference.registeredKey, false);
    }

    @Override
    public void setOnboardingShown(boolean value) {
        SharedPreferences.Editor edit = sharedPreference.preferences.edit();
        edit.putBoolean(sharedPreference.registeredKey, value);
        edit.apply();
    }

    @Override
    public void setProfile(Profile value) {
        JsonAdapter<Profile> adapter = moshi.adapter(Profile.class);
        Buffer buffer = new Buffer();
        try {
            // Writing to an in-memory okio Buffer does no real I/O, so an IOException here is
            // treated as impossible and becomes an AssertionError.
            adapter.toJson(JsonWriter.of(buffer), value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // readUtf8 drains the buffer and gives the complete JSON text.
        String json = buffer.readUtf8();
        SharedPreferences.Editor edit = sharedPreference.preferences.edit();
        edit.putString(sharedPreference.profileKey, json);
        edit.apply();
    }

    @Override
    public String getToken() {
        return sharedPreference.getAuthToken();
    }

    @Override
    public String getLanguage() {
        // With no token stored the result is "Bearer null", because string concatenation turns a
        // null reference into the text null.
        return "Bearer " + sharedPreference.getAuthToken();
    }

    @Override
    public String getRegion() {
        // Same pattern with the prefix token=, for example token=abc for a stored abc.
        return "token=" + sharedPreference.getAuthToken();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
