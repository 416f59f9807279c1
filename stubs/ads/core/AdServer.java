/*
 * Ignores the request and builds a new response on each call, with a mutable HashMap for one
 * header map and an immutable empty map for the other.
 */
package ads.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server (there is none here; no real network): every request is answered as a
 * server with nothing to serve answers, 204 No Content with an empty body.
 */
public class AdServer implements Network {
    @Override
    public RawResponse performRequest(BaseRequest<?> request) {
        return new RawResponse(204, new byte[0], new HashMap<String, String>(),
                Collections.<String, List<String>>emptyMap(), 0);
    }
}
