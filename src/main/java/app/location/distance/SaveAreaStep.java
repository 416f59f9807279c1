/*
 * Middle link of the chain from AreaSelectStep: once the distance is cleared, it clears the period
 * and hands off to ChangesSavedStep, which posts CHANGES_SAVED.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAreaStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final AreaSelectStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit unit) {
        if (unit != null) {
            // $parent.$parent is the DistanceStep that provides the presenter's repository.
            return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearPeriod().flatMap(new ChangesSavedStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public SaveAreaStep(AreaSelectStep areaSelectStep) {
        this.$parent = areaSelectStep;
    }
}
