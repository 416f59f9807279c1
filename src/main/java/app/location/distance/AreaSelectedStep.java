/*
 * Clears the stored distance, posts AREA_SELECTED to the presenter's screen state and emits a
 * single Unit; a null input throws from the Kotlin null check.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AreaSelectedStep<T, R> implements Function<Unit, Observable<Unit>> {
    public final AreaStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Unit it) {
        if (it != null) {
            this.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearDistance();
            // postValue hands the state to LiveData, which delivers it on the main thread, so this
            // line can run on any Rx thread.
            this.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.AREA_SELECTED);
            // Emits Unit.INSTANCE, which is the same singleton the step received.
            return Observable.just(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public AreaSelectedStep(AreaStep areaStep) {
        this.$parent = areaStep;
    }
}
