/*
 * Gson type token for a collection of LatLng, used when parsing polygon JSON.
 */
package app.location.distance;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;

public final class LatLngListToken extends TypeToken<Collection<? extends LatLng>> {
}
