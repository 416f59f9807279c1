/*
 * Checked exception that carries an ErrorReason and an optional numeric code.
 */
package ads.core;

public class AdException extends Exception {
    public final ErrorReason reason;
    public final int errorCode;

    public AdException(ErrorReason reason) {
        this.reason = reason;
        // -1 marks that no numeric code was supplied with the reason.
        errorCode = -1;
    }

    public AdException(ErrorReason reason, int errorCode) {
        this.reason = reason;
        this.errorCode = errorCode;
    }

    public enum ErrorReason {
        SERVER_ERROR,
        NETWORK_ERROR,
        PARSE_ERROR,
        NO_FILL
    }
}
