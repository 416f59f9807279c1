/*
 * Request error that holds the AdException behind it.
 */
package ads.core;

public class RequestException extends RequestError {

    public final AdException cause;

    public RequestException(AdException cause) {
        this.cause = cause;
    }

}
