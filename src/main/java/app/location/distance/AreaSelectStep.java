/*
 * Clears the stored distance when a Unit arrives, then hands off to SaveAreaStep, which clears the
 * period and posts CHANGES_SAVED.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AreaSelectStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final DistanceStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit unit) {
        if (unit != null) {
            // flatMap starts the period clear only after clearDistance emits, and each emission
            // builds a new SaveAreaStep.
            return this.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearDistance().flatMap(new SaveAreaStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public AreaSelectStep(DistanceStep distanceStep) {
        this.$parent = distanceStep;
    }
}
