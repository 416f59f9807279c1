package ads.core;

/**
 * Request error with an optional cause.
 */
public class LoadException extends RequestError {

    /**
     * Both constructors pass straight to RequestError. The no-argument form has no cause.
     */
    public LoadException() {
        super();
    }

    public LoadException(Throwable cause) {
        super(cause);
    }

}
