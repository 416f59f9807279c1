/*
 * Branches on the value the coordinates source emits. Unit leads to loading the stored area list.
 * Any other value leads to loading the stored distance, and that value goes to
 * DistanceSelectMapper along with the enabled flag this step holds.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinateCheckStep<T, R> implements Function<Object, Observable<Unit>> {
    public final CoordinateStep $parent;
    public final Boolean $enabled;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(Object coordinates) {
        if (coordinates != null) {
            // areEqual against Unit.INSTANCE picks the branch. For example, a coordinate object
            // that is not Unit goes to getDistance, and the object itself is captured by
            // DistanceSelectMapper.
            return Intrinsics.areEqual(coordinates, Unit.INSTANCE) ? this.$parent.getPresenter$app_corner_release().getPreferencesRepository().getArea().flatMap(new CoordinateListStep(this)) : this.$parent.getPresenter$app_corner_release().getPreferencesRepository().getDistance().flatMap((Function) new DistanceSelectMapper(this, coordinates));
        }
        Intrinsics.checkNotNullParameter(null, "coordinates");
        throw null;
    }

    public CoordinateCheckStep(CoordinateStep coordinateStep, Boolean bool) {
        this.$parent = coordinateStep;
        this.$enabled = bool;
    }
}
