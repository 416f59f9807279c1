package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the enabled flag that the chain emits at its end. apply clears location, then distance
 * and period, and finally sets LOCATION_DISABLED.
 */
public final class CoordinateSaveStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final CoordinateStep $parent;
    public final Boolean $enabled;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit it) {
        if (it != null) {
            return this.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearLocation().flatMap(new SaveSettingsStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public CoordinateSaveStep(CoordinateStep coordinateStep, Boolean bool) {
        this.$parent = coordinateStep;
        this.$enabled = bool;
    }
}
