/*
 * Finishes the save that stores the distance first and the period second: after setPeriod emits,
 * it posts CHANGES_SAVED and emits the enabled flag held by DistanceUpdateStep.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodSavedStep<T, R> implements Function<Long, Observable<Boolean>> {
    public final DistanceSaveStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Long it) {
        if (it != null) {
            // The hops go from DistanceSaveStep to DistanceUpdateStep and then to its
            // DistanceStep, which provides the presenter.
            this.$parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.CHANGES_SAVED);
            return Observable.just(this.$parent.$parent.$enabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public PeriodSavedStep(DistanceSaveStep distanceSaveStep) {
        this.$parent = distanceSaveStep;
    }
}
