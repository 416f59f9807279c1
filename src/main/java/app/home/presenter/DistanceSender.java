/*
 * Final step of the area branch in the home location chain. It takes the stored distance and posts
 * it to the presenter's location LiveData, paired with the enabled flag, in a one-entry coordinate
 * list. It then re-emits the distance.
 */
package app.home.presenter;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class DistanceSender<T, R> implements Function {
    public final PointsHandler pointsHandler;

    @Override
    public final Object apply(Object o) {
        Integer distance = (Integer) o;
        List coordinates = new ArrayList();
        // Widening to double turns a distance of 500 into 500.0, so the list holds Doubles as the
        // location branch's list does.
        coordinates.add((double)distance.intValue());
        MainPresenter presenter = this.pointsHandler.checker.presenter;
        MutableLiveData<Pair<Boolean, List<Double>>> liveData = presenter.getLocationLiveData();
        Pair pair = new Pair(this.pointsHandler.checker.enabled, coordinates);
        liveData.postValue(pair);
        return Observable.just(distance);
    }

    public DistanceSender(PointsHandler pointsHandler) {
        this.pointsHandler = pointsHandler;
    }
}
