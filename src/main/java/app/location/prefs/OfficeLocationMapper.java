/*
 * Turns a latitude plus the longitude given at construction into the single value getLocation's
 * chain emits: an android Location named "Office", or the Unit marker.
 */
package app.location.prefs;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Unit;

// Emits the stored office location, or Unit when no coordinates were saved
public final class OfficeLocationMapper implements Function<Double, ObservableSource<Object>> {
    public final Double longitude;

    @Override
    public ObservableSource<Object> apply(Double latitude) {
        // Both coordinates exactly 0.0 counts as nothing saved, since 0.0 is the default
        // getLocation reads for absent keys; one nonzero coordinate is enough to build a Location.
        if (longitude.doubleValue() == 0.0 && latitude.doubleValue() == 0.0) {
            return Observable.<Object>just(Unit.INSTANCE);
        } else {
            Location location = new Location("Office");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return Observable.<Object>just(location);
        }
    }

    public OfficeLocationMapper(Double longitude) {
        this.longitude = longitude;
    }
}
