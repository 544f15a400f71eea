/*
 * Hands out a single SingleLiveEvent of strings through observeLanguage. It holds no value until
 * one is posted.
 */
package bluetooth;

import app.datasource.PreferenceSource;

import app.livedata.SingleLiveEvent;

public final class MessageSource implements PreferenceSource {

    /**
     * The same instance is returned on each call, so all observers share it.
     */
    public final SingleLiveEvent<String> value
            = new SingleLiveEvent<>();

    @Override
    public SingleLiveEvent<String> observeLanguage() {
        return value;
    }
}
