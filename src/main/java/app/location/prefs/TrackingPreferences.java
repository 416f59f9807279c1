/*
 * Exposes the tracking settings held in a CornerPrefs and its SharedPreferences (the prefs field)
 * as RxJava Observables: saved office coordinates, first-run flags, a period, a distance, a list
 * of area corners and user strings. Methods built only on Observable.just read or write as soon as
 * they are called. Those built on fromCallable or flatMap act only when subscribed, and again on
 * each subscription. The preferences field must be set before any method is used, since every
 * method reaches through it.
 */
package app.location.prefs;

import app.map.prefs.CornerPrefs;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class TrackingPreferences {

    public CornerPrefs preferences;

    public final CornerPrefs getPreferences() {
        return preferences;
    }

    public final Observable<Object> getLocation() {
        // The longitude is read now, at call time, but the latitude is read only on subscription;
        // both then go to OfficeLocationMapper, which emits a Location or Unit.
        return Observable.just(
                preferences.getDouble(preferences.prefs, "long", 0.0)
        ).flatMap(new Function<Double, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Double longitude) {
                CornerPrefs cornerPrefs = getPreferences();
                return Observable.just(
                        cornerPrefs.getDouble(cornerPrefs.prefs, "lat", 0.0))
                        .flatMap(new OfficeLocationMapper(longitude));
            }
        });
    }

    public final Observable<Unit> markFirstOpen() {
        return Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                getPreferences().prefs.edit().putBoolean("firs_open", false).apply();
                return Unit.INSTANCE;
            }
        });
    }

    public final Observable<Boolean> isFirstTime() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads and then clears the flag, so the first subscription while the key is
                // absent emits true and every later one emits false.
                boolean firstTime = getPreferences().prefs.getBoolean("firs_time", true);
                getPreferences().prefs.edit().putBoolean("firs_time", false).apply();
                return firstTime;
            }
        });
    }

    /**
     * The write happens when setPeriod is called, not on subscription, so the value is stored even
     * if the returned Observable is never subscribed.
     */
    public final Observable<Long> setPeriod(long period) {
        preferences.prefs.edit().putLong("period", period).apply();
        return Observable.just(period);
    }

    public final Observable<Long> getPeriod() {
        return Observable.just(preferences.prefs.getLong("period", 0L));
    }

    public final Observable<Unit> clearPeriod() {
        preferences.prefs.edit().remove("period").apply();
        return Observable.just(Unit.INSTANCE);
    }

    public final Observable<Integer> getDistance() {
        return Observable.just(preferences.prefs.getInt("distance", 0));
    }

    public final Observable<Integer> setDistance(int distance) {
        preferences.prefs.edit().putInt("distance", distance).apply();
        return Observable.just(distance);
    }

    public final Observable<Unit> clearDistance() {
        preferences.prefs.edit().remove("distance").apply();
        return Observable.just(Unit.INSTANCE);
    }

    public final Observable<List<LatLng>> getArea() {
        return Observable.just(preferences.loadCorners());
    }

    public final Observable<Unit> setArea(final List<LatLng> points) {
        return Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                getPreferences().saveCorners(points);
                return Unit.INSTANCE;
            }
        });
    }

    public final Observable<Unit> clearArea() {
        // Corner coordinates sit under paired keys, so the i-th latitude and longitude keys are
        // removed together; longitudeKeys must be at least as long as latitudeKeys.
        preferences.prefs.edit().remove("area").apply();
        int size = preferences.latitudeKeys.size();
        for (int i = 0; i < size; i++) {
            preferences.prefs.edit().remove(preferences.latitudeKeys.get(i)).apply();
            preferences.prefs.edit().remove(preferences.longitudeKeys.get(i)).apply();
        }
        return Observable.just(Unit.INSTANCE);
    }

    public final Observable<Boolean> getLocationEnabled() {
        return Observable.just(preferences.prefs.getBoolean("location", false));
    }

    public final Observable<String> getUser() {
        String user = preferences.prefs.getString("user", "");
        // RxJava 2 rejects null in Observable.just, so a null read becomes the empty string.
        return Observable.just(user == null ? "" : user);
    }

    public final Observable<String> getUsername() {
        String username = preferences.prefs.getString("username", "");
        return Observable.just(username == null ? "" : username);
    }

    public final Observable<Unit> clearLocation() {
        // "long" is removed immediately, but "lat" only when the returned Observable is
        // subscribed; without a subscriber the latitude stays saved.
        preferences.prefs.edit().remove("long").apply();
        return Observable.just(Unit.INSTANCE).flatMap(new Function<Unit, ObservableSource<Unit>>() {
            @Override
            public ObservableSource<Unit> apply(Unit it) {
                getPreferences().prefs.edit().remove("lat").apply();
                return Observable.just(Unit.INSTANCE);
            }
        });
    }
}
