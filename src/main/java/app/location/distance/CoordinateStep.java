/*
 * Abstract RxJava Function base that keeps the MapsPresenter passed to its constructor. The field
 * is final, and subclasses reach it only through the final getter.
 */
package app.location.distance;

import io.reactivex.functions.Function;

/** The lambda of MapsPresenter.observeLocationEnabledState; its steps reach the presenter through it. */
public abstract class CoordinateStep implements Function {
    private final MapsPresenter presenter;

    public CoordinateStep(MapsPresenter presenter) {
        this.presenter = presenter;
    }

    public final MapsPresenter getPresenter$app_corner_release() {
        return presenter;
    }
}
