/*
 * Retry settings for a request. initialTimeoutMs is copied from timeoutMs at construction, and
 * since both are final they stay equal. retryEnabled starts true and is the only mutable setting.
 */
package ads.core;

public class RetryConfig {
    public final int timeoutMs;
    public final int initialTimeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;
    public boolean retryEnabled = true;

    public RetryConfig(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.initialTimeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
