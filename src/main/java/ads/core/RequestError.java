/*
 * Checked exception for a failed request; it may wrap a cause or carry the ResponseData received,
 * and otherwise leaves responseData null.
 */
package ads.core;

public class RequestError extends Exception {
    public final ResponseData responseData;

    public RequestError() {
        this.responseData = null;
    }

    public RequestError(Throwable cause) {
        super(cause);
        this.responseData = null;
    }

    public RequestError(ResponseData responseData) {
        this.responseData = responseData;
    }
}
