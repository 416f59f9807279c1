/*
 * Lazily creates one process-wide holder of a single Tracker. getInstance is synchronized, so
 * concurrent first calls still create only one instance.
 */
package ads.core;

import android.content.Context;

public class AdComponents {
    public static AdComponents instance;
    public final Tracker tracker = new Tracker();

    public static synchronized AdComponents getInstance(Context context) {
        if (instance == null) {
            instance = new AdComponents();
        }
        return instance;
    }

    public Tracker getTracker() {
        return tracker;
    }
}
