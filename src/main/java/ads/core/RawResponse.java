/*
 * Immutable record of one HTTP answer: status, body bytes, headers, extra multi-value data and
 * network time in milliseconds. QueueDispatcher builds one from a cache entry with status 200 and
 * time 0.
 */
package ads.core;

import java.util.List;
import java.util.Map;

public class RawResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final Map<String, List<String>> extra;
    public final long networkTimeMillis;

    public RawResponse(int statusCode, byte[] data, Map<String, String> headers,
                       Map<String, List<String>> extra, long networkTimeMillis) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.extra = extra;
        this.networkTimeMillis = networkTimeMillis;
    }
}
