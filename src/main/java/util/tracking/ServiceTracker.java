/*
 * Keeps the locator service's last LocatorState in CornerPrefs under "service_state" and tells
 * repository answers apart by their type.
 */
package util.tracking;

import android.content.Context;

import app.locator.service.LocatorState;
import app.map.prefs.CornerPrefs;

import java.util.List;

/** Remembers whether the locator service was last started or stopped (STOPPED until first started). */
public final class ServiceTracker {

    public static LocatorState getServiceState(Context context) {
        // valueOf throws IllegalArgumentException when the stored text is not the name of a
        // LocatorState constant.
        return LocatorState.valueOf(new CornerPrefs(context).prefs.getString("service_state", LocatorState.STOPPED.name()));
    }

    public static void setServiceState(Context context, LocatorState state) {
        new CornerPrefs(context).prefs.edit().putString("service_state", state.name()).apply();
    }

    // The repository answers the packed [week, dayIndex, lastOperation] list, or Unit when the day is not found
    public static boolean hasPastEntries(Object results) {
        // Any List counts, even an empty one; Unit or null gives false.
        return results instanceof List;
    }
}
