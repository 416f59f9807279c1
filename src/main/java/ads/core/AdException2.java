/*
 * Checked exception for ad failures, built from either a message or a cause.
 */
package ads.core;

public class AdException2 extends Exception {
    public AdException2(String message) {
        super(message);
    }

    public AdException2(Throwable cause) {
        super(cause);
    }
}
