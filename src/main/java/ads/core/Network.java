/*
 * Returns the raw answer for a request, or throws RequestError.
 */
package ads.core;

/** Sends a request out of the app and returns the server's answer. */
public interface Network {
    RawResponse performRequest(BaseRequest<?> request) throws RequestError;
}
