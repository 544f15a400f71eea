/*
 * Holds a Profile, a token and two boolean flags behind synchronous getters and setters. Language
 * and region are read-only here, with no setters.
 */
package app.datasource;

import by.solrivo.domain.models.Profile;

public interface ProfileStorage {
    Profile getProfile();

    String getToken();

    void setToken(String token);

    void setProfile(Profile profile);

    void setNotificationsEnabled(boolean enabled);

    void setOnboardingShown(boolean shown);

    boolean isNotificationsEnabled();

    boolean isOnboardingShown();

    String getLanguage();

    String getRegion();
}
