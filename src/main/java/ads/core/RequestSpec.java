/*
 * Subclasses supply the HTTP method, URL, body and headers, and turn ResponseData into a
 * ParsedResponse. The two listeners are fixed at construction. Retry settings, priority, tag and
 * the caching flag stay mutable and can be set after the object is built.
 */
package ads.core;

import java.util.HashMap;
import java.util.Map;

/** What a request sends and how its answer is parsed; CacheableRequest carries it through the queue. */
public abstract class RequestSpec<T> {

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE,
        HEAD,
        OPTIONS,
        PATCH
    }

    public final ParsedResponse.SuccessListener<T> successListener;
    public final ParsedResponse.ErrorListener errorListener;
    public RetryConfig retryConfig;
    /**
     * Every request is NORMAL until a caller changes it.
     */
    public RequestPriority priority = RequestPriority.NORMAL;
    public Object tag;
    /**
     * Starts false, so a request is cached only when this is set.
     */
    public boolean shouldCache;

    public RequestSpec(ParsedResponse.SuccessListener<T> successListener, ParsedResponse.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public abstract HttpMethod getMethod();

    public abstract String getUrl();

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract ParsedResponse<T> parseNetworkResponse(ResponseData response);

    /**
     * Returns a new empty map on each call, so a caller may fill it without affecting other
     * requests.
     */
    public Map<String, String> getDefaultHeaders() {
        return new HashMap<>();
    }
}
