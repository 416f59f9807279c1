package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadPeriodStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final DistanceSelectMapper $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit unit) {
        if (unit != null) {
            // Begins a clear chain of location, distance, then period, which ends in
            // LOCATION_DISABLED. The received Unit is only checked for null.
            return this.$parent.owner.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearLocation().flatMap(new RefreshSettingsStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ReloadPeriodStep(DistanceSelectMapper distanceSelectMapper) {
        this.$parent = distanceSelectMapper;
    }
}
