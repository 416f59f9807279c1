package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDisabledAreaStep<T, R> implements Function<Unit, Observable<Boolean>> {
    public final AreaSaveStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Unit it) {
        if (it != null) {
            // Ends the chain from CoordinateSaveStep after location, distance and period are
            // cleared. It emits CoordinateSaveStep's enabled flag instead of the incoming Unit.
            this.$parent.$parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_DISABLED);
            return Observable.just(this.$parent.$parent.$parent.$enabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public LocationDisabledAreaStep(AreaSaveStep areaSaveStep) {
        this.$parent = areaSaveStep;
    }
}
