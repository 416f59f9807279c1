/*
 * Second link of the refresh chain begun by RefreshDistanceStep: once the distance is cleared, it
 * clears the period, then LocationDisabledStep posts LOCATION_DISABLED and emits Unit.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceSelectStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final RefreshDistanceStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit it) {
        if (it != null) {
            // $parent.$parent reaches the RefreshStep whose presenter owns the preferences
            // repository.
            return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearPeriod().flatMap(new LocationDisabledStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public DistanceSelectStep(RefreshDistanceStep refreshDistanceStep) {
        this.$parent = refreshDistanceStep;
    }
}
