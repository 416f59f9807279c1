/*
 * QueueDispatcher looks entries up by request URL and replays an unexpired one as a 200 answer.
 */
package ads.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** In-memory response cache keyed by URL. */
public class Cache {

    public static class CacheEntry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;
        public Map<String, List<String>> extra;

        /**
         * ttl is compared with the current time as an absolute millisecond timestamp, not a
         * duration: an entry with ttl 1000 counts as expired at any time after 1000.
         */
        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }

    /**
     * Wrapped with synchronizedMap so the dispatcher thread and other threads can read and write
     * single entries concurrently.
     */
    public final Map<String, CacheEntry> entries = Collections.synchronizedMap(new HashMap<String, CacheEntry>());
}
