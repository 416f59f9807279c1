/*
 * Does the same job as AreaPeriodHandler on the restore path. It posts the stored period and
 * AREA_SELECTED through the PointsSizeHandler's presenter, then emits the area points. Those
 * points have at least three entries when PointsSizeHandler creates this step.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class AreaSelectedHandler<T, R> implements Function {
    @Override
    public final Object apply(Object period) {
        handler.presenter.getPeriodLiveData().postValue((Long)period);
        handler.presenter.getStateLiveData().postValue(MapsPresenter.ScreenState.AREA_SELECTED);
        return Observable.just(points);
    }

    public AreaSelectedHandler(PointsSizeHandler handler, List points) {
        super();
        this.handler = handler;
        this.points = points;
    }

    public final PointsSizeHandler handler;
    public final List points;
}
