/*
 * Picks the branch of the home location chain from the stored location's emitted value. Both
 * branches read the distance next and carry the enabled flag into the posted pair.
 */
package app.home.presenter;

import android.location.Location;

import io.reactivex.functions.Function;

public final class LocationChecker<T, R> implements Function {
    public final MainPresenter presenter;
    /**
     * Flag from the location-enabled preference, copied unchanged into every pair posted
     * downstream.
     */
    public final Boolean enabled;

    @Override
    public final Object apply(Object location) {
        // A stored office location sends its coordinates, otherwise the saved area is used
        return location instanceof Location ? this.presenter.getPreferencesRepository().getDistance().flatMap(new LocationDistanceSender(this, location)) : this.presenter.getPreferencesRepository().getArea().flatMap(new PointsHandler(this));
    }

    public LocationChecker(MainPresenter presenter, Boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
}
