/*
 * Finishes DistanceUpdateStep's period-only save: once setPeriod emits, it posts CHANGES_SAVED and
 * emits DistanceUpdateStep's enabled flag instead of the stored Long.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodSaveStep<T, R> implements Function<Long, Observable<Boolean>> {
    public final DistanceUpdateStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Long it) {
        if (it != null) {
            this.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.CHANGES_SAVED);
            // The stored period is only checked for null; the chain's result is always the flag.
            return Observable.just(this.$parent.$enabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public PeriodSaveStep(DistanceUpdateStep distanceUpdateStep) {
        this.$parent = distanceUpdateStep;
    }
}
