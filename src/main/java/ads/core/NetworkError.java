/*
 * Request error that can carry the raw server answer that caused it.
 */
package ads.core;

public class NetworkError extends RequestError {
    public RawResponse response;
}
