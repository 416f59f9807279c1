/*
 * Abstract RxJava Function base holding the MapsPresenter it was built with. The field is final,
 * and subclasses read it only through the final getter.
 */
package app.location.distance;

import io.reactivex.functions.Function;

/** The lambda of MapsPresenter.refreshLocationState(false); its steps reach the presenter through it. */
public abstract class RefreshStep implements Function {
    private final MapsPresenter presenter;

    public RefreshStep(MapsPresenter presenter) {
        this.presenter = presenter;
    }

    public final MapsPresenter getPresenter$app_corner_release() {
        return presenter;
    }
}
