package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinateListStep<T, R> implements Function<List, Observable<Unit>> {
    public final CoordinateCheckStep $parent;

    @Override // io.reactivex.functions.Function
    public Observable<Unit> apply(List list) {
        if (list != null) {
            // an area needs at least three points
            if (list.size() >= 3) {
                // Points are stored on the presenter before the period lookup starts.
                this.$parent.$parent.getPresenter$app_corner_release().setPoints(list);
                return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().getPeriod().flatMap(new AreaPeriodHandler(this, list));
            }
            // Fewer than three points, including an empty list: the stored area is cleared, then
            // location, and the stored points stay unchanged.
            return this.$parent.$parent.getPresenter$app_corner_release().getPreferencesRepository().clearArea().flatMap(new ResetLocationStep(this));
        }
        Intrinsics.checkNotNullParameter(null, "list");
        throw null;
    }

    public CoordinateListStep(CoordinateCheckStep coordinateCheckStep) {
        this.$parent = coordinateCheckStep;
    }
}
