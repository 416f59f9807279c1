/*
 * Adapts a RequestSpec to the BaseRequest contract so the request runs through the base queue. The
 * constructor copies the method, URL, retry settings and tag from the spec. On a response, parsing
 * is delegated to the spec, and the raw headers are turned into a Cache.CacheEntry whose soft and
 * hard expiry times come from Cache-Control, or else from Expires. Results and errors are handed
 * to the spec's own listeners, and its priority is mapped to the base Priority values.
 */
package ads.core;

import java.util.Map;

import net.http.HttpDates;

public final class CacheableRequest<T> extends BaseRequest<T> {

    public final RequestSpec<T> request;


    public CacheableRequest(RequestSpec<T> spec) {
        // The error listener passed to the base class has no overrides; errors reach the spec
        // through deliverError instead.
        super(methodCode(spec.getMethod()), spec.getUrl(), new Response.ErrorListener() {
        });
        this.request = spec;
        RetryConfig retryConfig = spec.retryConfig;
        // Without a retry config, retryTimeout and retryPolicy keep whatever BaseRequest sets by
        // default.
        if (retryConfig != null) {
            this.retryTimeout = retryConfig.timeoutMs;
            this.retryPolicy = new BackoffRetryPolicy(retryConfig.initialTimeoutMs, retryConfig.maxRetries, retryConfig.backoffMultiplier);
        }
        this.tag = spec.tag;
    }

    // numeric method codes expected by BaseRequest
    private static int methodCode(RequestSpec.HttpMethod method) {
        switch (method) {
            case DELETE:
                return 3;
            case POST:
                return 1;
            case HEAD:
                return 4;
            case PUT:
                return 2;
            case OPTIONS:
                return 5;
            case PATCH:
                return 7;
            // Any method not matched above falls through to 0.
            default:
                return 0;
        }
    }

    /**
     * Only a 500 to 599 status counts; an error with no response returns false rather than
     * failing.
     */
    public static boolean isServerError(NetworkError error) {
        return error.response != null
            && error.response.statusCode >= 500
            && error.response.statusCode <= 599;
    }

    @Override
    public Response<T> parseNetworkResponse(RawResponse response) {
        // If the spec reports an error, no cache entry is built; otherwise the entry is stamped
        // with the local current time.
        ParsedResponse<T> result = request.parseNetworkResponse(new ResponseData(response.headers, response.data, response.networkTimeMillis));
        if (result.error == null) {
            return new Response<>(result.result, parseCacheHeaders(System.currentTimeMillis(), response));
        } else {
            return new Response<>(new RequestException(result.error));
        }
    }

    @Override
    public void deliverResponse(T response) {
        request.successListener.onResponse(response);
    }

    @Override
    public void deliverError(RequestError error) {
        request.errorListener.onErrorResponse(error);
    }

    @Override
    public Priority getPriority() {
        switch (request.priority) {
            // NORMAL and any value not listed below map to NORMAL.
            default:
                return Priority.NORMAL;
            case LOW:
                return Priority.LOW;
            case HIGH:
                return Priority.HIGH;
            case IMMEDIATE:
                return Priority.IMMEDIATE;

        }
    }

    @Override
    public byte[] getBody() {
        return request.getBody();
    }

    /**
     * Returns null for no-cache or no-store, so such responses carry no cache entry. Expiry times
     * are absolute local times in milliseconds.
     */
    private static Cache.CacheEntry parseCacheHeaders(long now, RawResponse response) {
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        Map<String, String> headers = response.headers;

        String serverEtag;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpDates.parseDate(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            String[] tokens = headerValue.split(",");

            for (String token : tokens) {
                token = token.trim();
                // Directives are matched case-sensitively and exactly after trimming, so
                // "No-Cache" would not stop caching.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    // A malformed max-age is ignored and leaves maxAge at 0, so the entry is
                    // soft-expired at once.
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                    }
                } else if (token.equals("must-revalidate")
                    || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = HttpDates.parseDate(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = HttpDates.parseDate(headerValue);
        }

        serverEtag = headers.get("ETag");

        // cache control takes precedence over an expires header
        if (hasCacheControl) {
            // With now=1000, max-age=60 and stale-while-revalidate=30, softExpire is 61000 and
            // finalExpire is 91000. With must-revalidate it stays at 61000, so no stale window is
            // allowed.
            softExpire = now + maxAge * 1000;
            if (!mustRevalidate) {
                finalExpire = softExpire + staleWhileRevalidate * 1000;
            } else {
                finalExpire = softExpire;
            }
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = finalExpire = now + (serverExpires - serverDate);
        }

        Cache.CacheEntry entry = new Cache.CacheEntry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.extra = response.extra;
        return entry;
    }

}
