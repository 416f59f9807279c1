/*
 * Keeps ad views by request id in one static synchronized map that every AdCache shares, so
 * INSTANCE is only a handle to that map.
 */
package ads.core;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdCache {
    public static final AdCache INSTANCE = new AdCache();
    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, CacheEntry> cache =
            Collections.synchronizedMap(new HashMap<Integer, CacheEntry>());

    public static class CacheEntry {
        public AdView adView;

        public AdView getAdView() {
            return adView;
        }
    }

    /**
     * Returns the entry stored for the id and drops it from the map, or returns null when no entry
     * is stored.
     */
    public CacheEntry remove(int requestId) {
        return cache.remove(requestId);
    }
}
