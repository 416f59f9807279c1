/*
 * Builds the consent parts once per process over the app's default SharedPreferences. The
 * controller and the requester share the same ConsentPrefs.
 */
package ads.core;

import android.content.Context;
import android.preference.PreferenceManager;

/** The privacy singleton: stored consent, its controller and the consent requester. */
public class ConsentStore {
    public static ConsentStore instance;
    public final ConsentPrefs prefs;
    public final ConsentController controller;
    public final ConsentRequester requester;

    public ConsentStore(Context context) {
        prefs = new ConsentPrefs(PreferenceManager.getDefaultSharedPreferences(context));
        controller = new ConsentController(prefs);
        requester = new ConsentRequester(prefs, new ConfigRequest.Factory(new ConsentParser()));
    }

    public static synchronized ConsentStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so a passed Activity is
            // not held by the singleton; later calls ignore their context.
            instance = new ConsentStore(context.getApplicationContext());
        }
        return instance;
    }

    public ConsentController getController() {
        return controller;
    }
}
