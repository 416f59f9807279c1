/*
 * An RxJava flatMap step that ignores the value it receives, passes the latitude fixed at
 * construction to the owner's CornerPrefs.putDouble under the key "lat", then emits that same
 * latitude downstream.
 */
package app.location.prefs;

import app.map.prefs.CornerPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class LatitudeSaver implements Function<Double, ObservableSource<Double>> {
    public final TrackingPreferences owner;
    public final double latitude;

    @Override
    public ObservableSource<Double> apply(Double it) {
        CornerPrefs cornerPrefs = owner.getPreferences();
        cornerPrefs.putDouble(cornerPrefs.prefs, "lat", latitude);
        return Observable.just(latitude);
    }

    public LatitudeSaver(TrackingPreferences owner, double latitude) {
        this.owner = owner;
        this.latitude = latitude;
    }
}
