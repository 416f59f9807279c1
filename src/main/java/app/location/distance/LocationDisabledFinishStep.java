/*
 * Ends the location, distance and period clear chain that ReloadPeriodStep starts: it posts
 * LOCATION_DISABLED and emits the enabled flag instead of the Unit it receives.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDisabledFinishStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final RefreshAreaStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit it) {
        if (it != null) {
            // The four $parent hops pass through RefreshSettingsStep and ReloadPeriodStep to reach
            // DistanceSelectMapper, whose owner supplies both the presenter and $enabled.
            this.$parent.$parent.$parent.$parent.owner.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_DISABLED);
            return Observable.just(this.$parent.$parent.$parent.$parent.owner.$enabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public LocationDisabledFinishStep(RefreshAreaStep refreshAreaStep) {
        this.$parent = refreshAreaStep;
    }
}
