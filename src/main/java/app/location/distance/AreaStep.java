/*
 * Abstract RxJava Function base that stores the MapsPresenter given at construction. Subclasses
 * read it back through the final getter, and the field never changes.
 */
package app.location.distance;

import io.reactivex.functions.Function;

/** The lambda of MapsPresenter.loadPolygonPoints; its steps reach the presenter through it. */
public abstract class AreaStep implements Function {
    private final MapsPresenter presenter;

    public AreaStep(MapsPresenter presenter) {
        this.presenter = presenter;
    }

    public final MapsPresenter getPresenter$app_corner_release() {
        return presenter;
    }
}
