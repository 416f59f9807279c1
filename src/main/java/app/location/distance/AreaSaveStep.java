package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AreaSaveStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final SaveSettingsStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit unit) {
        if (unit != null) {
            // Third clear, after location and distance. The period is cleared before
            // LocationDisabledAreaStep sets the screen state.
            return this.$parent.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearPeriod().flatMap(new LocationDisabledAreaStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public AreaSaveStep(SaveSettingsStep saveSettingsStep) {
        this.$parent = saveSettingsStep;
    }
}
