/*
 * Ends the clear chain that AreaSelectStep starts: once the period is cleared, it posts
 * CHANGES_SAVED and passes the incoming Unit on.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChangesSavedStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final SaveAreaStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit it) {
        if (it != null) {
            // Three $parent hops go from SaveAreaStep through AreaSelectStep to the DistanceStep
            // that supplies the presenter.
            this.$parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.CHANGES_SAVED);
            return Observable.just(it);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ChangesSavedStep(SaveAreaStep saveAreaStep) {
        this.$parent = saveAreaStep;
    }
}
