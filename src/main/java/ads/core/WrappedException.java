/*
 * Wraps any Throwable as a LoadException, passing it on as the cause.
 */
package ads.core;

public class WrappedException extends LoadException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
