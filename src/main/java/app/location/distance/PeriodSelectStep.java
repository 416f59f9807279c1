/*
 * Publishes a loaded period to the presenter: it posts the value to the period LiveData, then sets
 * DISTANCE_SELECTED, and passes the same value on unchanged.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodSelectStep<T, R> implements Function<Long, Observable<Long>> {
    public final DistanceSelectMapper $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Long> apply(Long period) {
        if (period != null) {
            // owner leads to the step holding the presenter, the same presenter whose state
            // LiveData the sibling steps update.
            this.$parent.owner.$parent.getPresenter$app_corner_release().getPeriodLiveData().postValue(period);
            this.$parent.owner.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.DISTANCE_SELECTED);
            // Re-emits the input, so 60L in gives 60L out and later operators still see the
            // period.
            return Observable.just(period);
        }
        Intrinsics.checkNotNullParameter(null, "period");
        throw null;
    }

    public PeriodSelectStep(DistanceSelectMapper distanceSelectMapper) {
        this.$parent = distanceSelectMapper;
    }
}
