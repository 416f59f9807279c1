package app.home.presenter;

import io.reactivex.functions.Function;

/**
 * The emitted area value is ignored; it only has to arrive before the distance is read.
 */
public final class PointsHandler<T, R> implements Function {
    public final LocationChecker checker;

    @Override
    public final Object apply(Object it) {
        return this.checker.presenter.getPreferencesRepository().getDistance().flatMap(new DistanceSender(this));
    }

    public PointsHandler(LocationChecker checker) {
        this.checker = checker;
    }
}
