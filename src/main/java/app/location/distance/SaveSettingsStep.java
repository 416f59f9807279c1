package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSettingsStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final CoordinateSaveStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit unit) {
        if (unit != null) {
            // Second clear in the chain from CoordinateSaveStep. Distance is cleared only after
            // location finishes, and then AreaSaveStep clears the period.
            return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearDistance().flatMap(new AreaSaveStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public SaveSettingsStep(CoordinateSaveStep coordinateSaveStep) {
        this.$parent = coordinateSaveStep;
    }
}
