/*
 * Runs after the distance is stored: parses DistanceStep's period text, stores it, and lets
 * PeriodSavedStep post CHANGES_SAVED and emit the enabled flag.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceSaveStep<T, R> implements Function<Integer, Observable<Boolean>> {
    public final DistanceUpdateStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Integer it) {
        if (it != null) {
            // Long.parseLong turns "30" into 30L and throws NumberFormatException on text that is
            // not a number; DistanceUpdateStep has already ruled out empty text.
            return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().setPeriod(Long.parseLong(this.$parent.$parent.getPeriod())).flatMap(new PeriodSavedStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public DistanceSaveStep(DistanceUpdateStep distanceUpdateStep) {
        this.$parent = distanceUpdateStep;
    }
}
