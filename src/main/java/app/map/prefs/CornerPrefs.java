/*
 * Stores doubles and the office polygon in the private office_tracker preference file. A double is
 * saved as the long bits of its value, so it reads back exactly. saveCorners writes up to ten
 * corners through the paired key lists and then stores the count under area. loadCorners reads
 * that many pairs back.
 */
package app.map.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's preference file: doubles as raw long bits, the office polygon as "area" (corner count) plus a key pair per corner. */
public final class CornerPrefs {
    public final SharedPreferences prefs;
    public final List<String> latitudeKeys = Arrays.asList("lat0", "lat1", "lat2", "lat3", "lat4", "lat5", "lat6", "lat7", "lat8", "lat9");
    public final List<String> longitudeKeys = Arrays.asList("long0", "long1", "long2", "long3", "long4", "long5", "long6", "long7", "long8", "long9");

    public CornerPrefs(Context context) {
        prefs = context.getSharedPreferences("office_tracker", Context.MODE_PRIVATE);
    }

    public void putDouble(SharedPreferences preferences, String key, double value) {
        // Each call makes and applies its own edit, and apply writes to disk asynchronously.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(SharedPreferences preferences, String key, double defaultValue) {
        // The default is encoded the same way, so a missing key yields defaultValue exactly.
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public List<LatLng> loadCorners() {
        List<LatLng> corners = new ArrayList<>();
        // The count comes from area. With no saved polygon it is 0 and the returned list is empty.
        for (int i = 0; i < prefs.getInt("area", 0); i++) {
            corners.add(new LatLng(getDouble(prefs, latitudeKeys.get(i), 0.0), getDouble(prefs, longitudeKeys.get(i), 0.0)));
        }
        return corners;
    }

    public void saveCorners(List<LatLng> corners) {
        // For example, 12 corners give a size of 10, so the last two corners are dropped.
        int size = Math.min(corners.size(), latitudeKeys.size());
        for (int i = 0; i < size; i++) {
            putDouble(prefs, latitudeKeys.get(i), corners.get(i).latitude);
            putDouble(prefs, longitudeKeys.get(i), corners.get(i).longitude);
        }
        // Keys beyond the new count stay in the file but are never read, because area bounds
        // loadCorners.
        prefs.edit().putInt("area", size).apply();
    }
}
