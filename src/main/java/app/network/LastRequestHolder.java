package app.network;

import android.os.SystemClock;

import kotlin.Pair;

/**
 * One process-wide record, read and replaced by UserAgentInterceptor on every request.
 */
public final class LastRequestHolder {

    // URL of the last request and the uptime at which it was sent
    public static Pair<String, Long> lastRequest = new Pair<>("", SystemClock.uptimeMillis());
}
