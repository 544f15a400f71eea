package app.http;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * The logger HttpClientDefinition gives its HttpLoggingInterceptor: each line goes to Timber.
 */
public final class RetryBackoff implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Timber.tag("OkHttp").d(message);
    }
}
