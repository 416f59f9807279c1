package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshAreaStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final RefreshSettingsStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit it) {
        if (it != null) {
            // Third clear in the chain of location, distance and period.
            // LocationDisabledFinishStep then sets LOCATION_DISABLED and emits the enabled flag.
            return this.$parent.$parent.$parent.owner.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearPeriod().flatMap(new LocationDisabledFinishStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RefreshAreaStep(RefreshSettingsStep refreshSettingsStep) {
        this.$parent = refreshSettingsStep;
    }
}
