/*
 * Ends the refresh chain that runs RefreshDistanceStep and then DistanceSelectStep: after the
 * period is cleared, it posts LOCATION_DISABLED and emits Unit.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDisabledStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final DistanceSelectStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit it) {
        if (it != null) {
            // Three $parent hops go through DistanceSelectStep and RefreshDistanceStep to reach
            // the RefreshStep that holds the presenter.
            this.$parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_DISABLED);
            return Observable.just(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public LocationDisabledStep(DistanceSelectStep distanceSelectStep) {
        this.$parent = distanceSelectStep;
    }
}
