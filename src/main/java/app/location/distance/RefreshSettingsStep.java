package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshSettingsStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final ReloadPeriodStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit unit) {
        if (unit != null) {
            // Runs after location is cleared and clears distance next. Each clear starts only
            // when the previous one emits, because they are chained by flatMap.
            return this.$parent.$parent.owner.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearDistance().flatMap(new RefreshAreaStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RefreshSettingsStep(ReloadPeriodStep reloadPeriodStep) {
        this.$parent = reloadPeriodStep;
    }
}
