/*
 * Starts the refresh clear chain: it clears the stored distance, then DistanceSelectStep clears
 * the period and LocationDisabledStep posts LOCATION_DISABLED.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshDistanceStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final RefreshStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit unit) {
        if (unit != null) {
            // clearPeriod starts only after clearDistance emits, because flatMap creates the next
            // step for each emission.
            return this.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearDistance().flatMap(new DistanceSelectStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RefreshDistanceStep(RefreshStep refreshStep) {
        this.$parent = refreshStep;
    }
}
