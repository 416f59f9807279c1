/*
 * Abstract base for an RxJava Function that keeps the MapsPresenter along with the distance and
 * period strings exactly as given, unparsed. All three fields are final and set once in the
 * constructor, and subclasses read them through the final getters.
 */
package app.location.distance;

import io.reactivex.functions.Function;

/** The lambda of MapsPresenter.saveLocationEnabled, holding the distance and period typed in. */
public abstract class DistanceStep implements Function {
    private final MapsPresenter presenter;
    private final String distance;
    private final String period;

    public DistanceStep(MapsPresenter presenter, String distance, String period) {
        this.presenter = presenter;
        this.distance = distance;
        this.period = period;
    }

    public final MapsPresenter getPresenter$app_corner_release() {
        return presenter;
    }

    public final String getDistance() {
        return distance;
    }

    public final String getPeriod() {
        return period;
    }
}
