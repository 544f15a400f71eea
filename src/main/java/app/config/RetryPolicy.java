/*
 * Holds public, mutable retry settings: base and maximum delay in milliseconds, a jitter factor
 * and a retry count.
 */
package app.config;

public class RetryPolicy {
    public long baseDelayMillis = 100;
    public long maxDelayMillis = 10000;
    public double jitterFactor = 0;
    public int retryCount = 0;
}
