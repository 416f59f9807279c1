/*
 * The outcome of a request is either a result with an optional cache entry or a RequestError. The
 * fields the chosen constructor does not set stay null.
 */
package ads.core;

public class Response<T> {

    public interface ErrorListener {
    }

    public final T result;
    public final Cache.CacheEntry cacheEntry;
    public final RequestError error;

    public Response(T result, Cache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response(RequestError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
