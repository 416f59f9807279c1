/*
 * Saves the distance settings entered on DistanceStep and returns an Observable of the enabled
 * flag. A Unit input stores only the period. Any other input stores the distance, then the period.
 * If required text is empty, a Result.Error is posted to the presenter's events and $enabled is
 * emitted at once, with nothing written.
 */
package app.location.distance;

import androidx.lifecycle.MutableLiveData;
import app.login.model.Result;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceUpdateStep<T, R> implements Function<Object, Observable<Boolean>> {
    public final DistanceStep $parent;
    public final Boolean $enabled;

    @Override // io.reactivex.functions.Function
    public Observable<Boolean> apply(Object coordinates) {
        if (coordinates != null) {
            MutableLiveData<Result> events;
            // Unit selects the period-only path; for example, period "15" makes setPeriod(15L)
            // run, and PeriodSaveStep then posts CHANGES_SAVED.
            if (coordinates instanceof Unit) {
                DistanceStep distanceStep = this.$parent;
                boolean periodEmpty = true;
                // periodEmpty stays true only when the period text has length zero.
                if (!(distanceStep.getPeriod().length() == 0)) {
                    periodEmpty = false;
                }
                if (!periodEmpty) {
                    return distanceStep.getPresenter$app_corner_release().getPreferencesRepository().setPeriod(Long.parseLong(this.$parent.getPeriod())).flatMap(new PeriodSaveStep(this));
                }
                events = distanceStep.getPresenter$app_corner_release().getEvents();
            } else {
                DistanceStep distanceStep2 = this.$parent;
                // both distance and period must be filled in
                boolean bothFilled = !(distanceStep2.getDistance().length() == 0);
                if (bothFilled) {
                    bothFilled = !(distanceStep2.getPeriod().length() == 0);
                }
                if (bothFilled) {
                    // setDistance runs first and DistanceSaveStep stores the period after it
                    // emits; parseInt throws on text that is not an integer, such as "1.5".
                    return this.$parent.getPresenter$app_corner_release().getPreferencesRepository().setDistance(Integer.parseInt(this.$parent.getDistance())).flatMap(new DistanceSaveStep(this));
                }
                events = distanceStep2.getPresenter$app_corner_release().getEvents();
            }
            // Reached only when a required field is empty; the error carries Unit as its payload.
            events.postValue(new Result.Error<>(Unit.INSTANCE));
        } else {
            Intrinsics.checkNotNullParameter(null, "coordinates");
            throw null;
        }
        // On this path no setter runs, yet subscribers still receive $enabled.
        return Observable.just(this.$enabled);
    }

    public DistanceUpdateStep(DistanceStep distanceStep, Boolean bool) {
        this.$parent = distanceStep;
        this.$enabled = bool;
    }
}
