/*
 * Process-wide map from int ids to event callbacks. Ids come from a synchronized counter whose
 * first value is 1.
 */
package ads.core;

import android.util.SparseArray;

public class AdRegistry {
    public static final SparseArray<AdEvents.AdEventCallback> listeners = new SparseArray<>();
    public static int lastId;

    public static synchronized int nextId() {
        return ++lastId;
    }
}
