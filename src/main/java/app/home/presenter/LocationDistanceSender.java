/*
 * Final step of the stored-location branch. It takes the distance read from preferences and posts
 * a pair of the enabled flag and a three-entry list to the presenter's location LiveData. For
 * example, latitude 52.5, longitude 13.4 and distance 200 give [52.5, 13.4, 200.0].
 */
package app.home.presenter;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class LocationDistanceSender<T, R> implements Function {
    public final LocationChecker checker;
    /**
     * Held as Object and cast to Location in apply; LocationChecker builds this step only when the
     * value is a Location.
     */
    public final Object location;

    @Override
    public final Object apply(Object o) {
        Integer distance = (Integer) o;
        List coordinates = new ArrayList();
        coordinates.add(((Location)this.location).getLatitude());
        coordinates.add(((Location)this.location).getLongitude());
        coordinates.add((double)distance.intValue());
        MainPresenter presenter = this.checker.presenter;
        MutableLiveData<Pair<Boolean, List<Double>>> liveData = presenter.getLocationLiveData();
        Pair pair = new Pair(this.checker.enabled, coordinates);
        // postValue rather than setValue, because this step runs on the io scheduler, not the main
        // thread.
        liveData.postValue(pair);
        return Observable.just(distance);
    }

    public LocationDistanceSender(LocationChecker checker, Object location) {
        this.checker = checker;
        this.location = location;
    }
}
