package app.network;

import android.os.SystemClock;

import bh.h_2;

/**
 * One process-wide record, read and replaced by UserAgentInterceptor on every request.
 */
public final class LastRequestHolder {

    // URL of the last request and the uptime at which it was sent
    public static h_2<String, Long> lastRequest = new h_2<>("", SystemClock.uptimeMillis());
}
