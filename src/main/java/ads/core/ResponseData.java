/*
 * A network answer held as headers, body bytes and a time in milliseconds; RequestError can carry
 * one, and RequestSpec parses one.
 */
package ads.core;

import java.util.Map;

public class ResponseData {
    public final Map<String, String> headers;
    public final byte[] data;
    public final long networkTimeMillis;

    public ResponseData(Map<String, String> headers, byte[] data, long networkTimeMillis) {
        this.headers = headers;
        this.data = data;
        this.networkTimeMillis = networkTimeMillis;
    }
}
