/*
 * Immutable holder of three retry values, all set once in the constructor; nothing in this class
 * applies them.
 */
package ads.core;

public class BackoffRetryPolicy {
    public final int initialTimeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;

    public BackoffRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
