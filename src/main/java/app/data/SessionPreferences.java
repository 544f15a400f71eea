/*
 * Holds the app's default SharedPreferences and the fixed key names for the auth token, the
 * registration flag, the wizard flag and the profile; SessionStoreImpl reads and writes those
 * entries through these fields.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class SessionPreferences {

    public final SharedPreferences preferences;

    public final String authTokenKey;
    public final String registeredKey;
    public final String wizardCompletedKey;
    public final String profileKey;

    public SessionPreferences(Context context) {
        preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        authTokenKey = "AUTH_TOKEN";
        registeredKey = "IS_REGISTERED";
        wizardCompletedKey = "IS_WIZARD_COMPLETED";
        profileKey = "PROFILE";

        new StringPreferenceLiveData(preferences, profileKey, null);
    }

    public final String getAuthToken() {
        // Returns null when no token has been stored.
        return preferences.getString(authTokenKey, null);
    }
}
