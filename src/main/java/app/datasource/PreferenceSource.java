/*
 * Exposes the language setting as a SingleLiveEvent of strings, read synchronously with no token.
 */
package app.datasource;

import app.livedata.SingleLiveEvent;

public interface PreferenceSource {
    SingleLiveEvent<String> observeLanguage();
}
