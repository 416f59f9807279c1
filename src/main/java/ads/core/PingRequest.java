/*
 * Sends a GET to a fixed URL with an empty body and empty case-insensitive headers. The result is
 * ignored, priority is low, and retries are off.
 */
package ads.core;

import java.util.Map;
import java.util.TreeMap;

public class PingRequest extends RequestSpec<Void> {
    public final String url;

    @Override
    public ParsedResponse<Void> parseNetworkResponse(ResponseData networkResponse) {
        // The response content is ignored, and success carries null.
        return new ParsedResponse<>(null);
    }

    @Override
    public byte[] getBody() {
        return new byte[0];
    }

    @Override
    public Map<String, String> getHeaders() {
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    public PingRequest(String url, ParsedResponse.SuccessListener<Void> onSuccess,
                       ParsedResponse.ErrorListener onError) {
        super(onSuccess, onError);
        this.url = url;
        // Don't retry pings
        this.retryConfig = new RetryConfig(10000, 0, 0.0F);
        // Retrying is also switched off on the config object itself, on top of its constructor
        // values.
        this.retryConfig.retryEnabled = false;
        this.priority = RequestPriority.LOW;
    }
}
