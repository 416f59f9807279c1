package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the stored area is cleared for having too few points. It clears location next and
 * then passes on to DistanceChecker.
 */
public final class ResetLocationStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final CoordinateListStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit it) {
        if (it != null) {
            return this.$parent.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearLocation().flatMap(new DistanceChecker(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ResetLocationStep(CoordinateListStep coordinateListStep) {
        this.$parent = coordinateListStep;
    }
}
