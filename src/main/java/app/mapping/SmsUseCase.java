/*
 * Holds a preference source in a public final field; it has no methods.
 */
package app.mapping;

import app.datasource.PreferenceSource;

public final class SmsUseCase {
    public final PreferenceSource smsDataSource;

    public SmsUseCase(PreferenceSource smsDataSource) {
        this.smsDataSource = smsDataSource;
    }
}
