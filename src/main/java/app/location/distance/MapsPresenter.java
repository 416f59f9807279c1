/*
 * Backs the map settings screen, where either a polygon area or a single office location is stored
 * along with a distance and a period. Actions run chains over TrackingPreferences on the io
 * scheduler, observed on the main thread. Their steps are mostly separate Function classes that
 * reach back to this presenter and post a ScreenState to stateLiveData and values to
 * periodLiveData. The in-memory points and location mirror storage, and saving one choice clears
 * the other. Subscriptions are kept in the disposables of BaseViewModel.
 */
package app.location.distance;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.network.monitor.BaseViewModel;
import app.login.model.Result;
import app.location.prefs.LatitudeSaver;
import app.location.prefs.TrackingPreferences;
import app.map.prefs.CornerPrefs;
import app.maps.router.MapsRouter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MapsPresenter extends BaseViewModel<MapsRouter> {
    public final void loadPolygonPoints(String points) {
        // setValue, not postValue, so this method has to be called on the main thread.
        getEvents().setValue(new Result.Loading());
        this.points.clear();
        // points must be a JSON array of objects with LatLng's latitude and longitude fields.
        // Malformed JSON throws here, leaving the in-memory list empty and the preferences
        // untouched.
        Gson gson = (new GsonBuilder()).create();
        this.points.addAll(gson.fromJson(points, (new LatLngListToken()).getType()));
        // Clearing the in-memory location keeps area and office location exclusive; clearLocation
        // does the same in storage.
        setLocation(null);
        (getDisposables()).add(preferencesRepository.setArea(this.points).flatMap(new AreaStep(MapsPresenter.this) {
            @Override
            public final Object apply(Object it) {
                // Runs once setArea emits. It clears the stored location, then hands this
                // anonymous step to AreaSelectedStep.
                return MapsPresenter.this.preferencesRepository.clearLocation().flatMap(new AreaSelectedStep(this));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Replaces the list reference, so a later loadPolygonPoints clears and refills the caller's
     * list.
     */
    public final void setPoints(List<LatLng> points) {
        this.points = points;
    }

    /**
     * The in-memory Location is created once and reused, with only its coordinates overwritten.
     * The area points are emptied so that only the location remains.
     */
    public final void saveOfficeLocation(double latitude, double longitude) {
        getEvents().setValue(new Result.Loading());
        if (location == null) {
            location = new Location("Office");
        }
        if (location != null) {
            location.setLatitude(latitude);
        }
        if (location != null) {
            location.setLongitude(longitude);
        }
        // Mirrors the clearArea call in the chain below for the in-memory list.
        points.clear();
        CompositeDisposable disposables = getDisposables();
        TrackingPreferences repository = preferencesRepository;
        CornerPrefs preferences = repository.preferences;
        SharedPreferences sharedPreferences = preferences.prefs;
        // The longitude is written right away, the latitude by the next step
        preferences.putDouble(sharedPreferences, "long", longitude);
        Observable observable = Observable.just(Double.valueOf(longitude)).flatMap(new LatitudeSaver(repository, latitude));
        disposables.add(observable.flatMap(new Function() {
            @Override
            public final Object apply(Object it) {
                // Runs after LatitudeSaver emits: the stored area is cleared, then
                // LocationSelectedHandler posts LOCATION_SELECTED.
                return MapsPresenter.this.preferencesRepository.clearArea().flatMap(new LocationSelectedHandler(MapsPresenter.this));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * When true, the stored choice is read back to restore the screen state. When false, area and
     * location are cleared and RefreshDistanceStep takes over.
     */
    public final void refreshLocationState(boolean locationEnabled) {
        getEvents().setValue(new Result.Loading());
        CompositeDisposable disposables;
        if (locationEnabled) {
            disposables = getDisposables();
            disposables.add(preferencesRepository.getLocation().flatMap(new LocationSelection() {
                @Override
                public final Object apply(Object coordinates) {
                    Observable source;
                    Function map;
                    // Unit means no office location is stored, so the area is checked instead
                    if (Intrinsics.areEqual(coordinates, Unit.INSTANCE)) {
                        source = MapsPresenter.this.preferencesRepository.getArea();
                        // The Unit value itself travels on as coordinates; PointsSizeHandler
                        // passes it to LocationEnabledHandler when fewer than three points are
                        // stored.
                        map = new PointsSizeHandler(MapsPresenter.this, coordinates);
                    } else {
                        source = MapsPresenter.this.preferencesRepository.getDistance();
                        // Here coordinates is the stored location. DistanceSelectHandler receives
                        // this LocationSelection, whose presenter field leads back here.
                        map = new DistanceSelectHandler(this, coordinates);
                    }

                    return source.flatMap(map);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
        } else {
            disposables = getDisposables();
            disposables.add(preferencesRepository.clearArea().flatMap(new RefreshStep(MapsPresenter.this) {
                @Override
                public final Object apply(Object it) {
                    // Runs only after clearArea emits, so both the area and the location are
                    // cleared before RefreshDistanceStep continues.
                    return MapsPresenter.this.preferencesRepository.clearLocation().flatMap(new RefreshDistanceStep(this));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
        }

    }

    /**
     * The repository is the only dependency; every LiveData starts without a value and points
     * starts as an empty list.
     */
    public MapsPresenter(TrackingPreferences trackingPreferences) {
        super();
        preferencesRepository = trackingPreferences;
        stateLiveData = new MutableLiveData<>();
        points = new ArrayList();
        distanceLiveData = new MutableLiveData<>();
        periodLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<ScreenState> getStateLiveData() {
        return stateLiveData;
    }

    public final MutableLiveData<Integer> getDistanceLiveData() {
        return distanceLiveData;
    }

    public final MutableLiveData<Long> getPeriodLiveData() {
        return periodLiveData;
    }

    /**
     * Passing null drops the in-memory location, so the next saveOfficeLocation creates a new
     * Location.
     */
    public final void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The enabled flag is written straight to the preferences under the location key before the
     * chain starts. Distance and period are passed to DistanceStep for the later steps.
     */
    public final void saveLocationEnabled(boolean locationEnabled, String distance, String period) {
        CompositeDisposable disposables = getDisposables();
        CornerPrefs preferences = preferencesRepository.preferences;
        // apply persists asynchronously, but reads through the same preferences see the new flag
        // at once.
        preferences.prefs.edit().putBoolean("location", locationEnabled).apply();
        Observable observable = Observable.just(Boolean.valueOf(locationEnabled));
        disposables.add(observable.flatMap(new DistanceStep(MapsPresenter.this, distance, period) {
            @Override
            public final Object apply(Object enabled) {
                Observable source;
                Boolean enabledB = (Boolean) enabled;
                // Disabling clears the stored location. Enabling reads the stored location to
                // update the distance.
                if (!enabledB) {
                    source = preferencesRepository.clearLocation().flatMap(new AreaSelectStep(this));
                } else {
                    source = preferencesRepository.getLocation().flatMap(new DistanceUpdateStep(this, enabledB));
                }
                return source;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }


    /**
     * Reads the first-time flag, lets the router open the maps screen with it, and posts the
     * router's Successful result as an event.
     */
    public final void showMapsOnFirstTime() {
        getDisposables().add((preferencesRepository.isFirstTime()).flatMap(new Function() {
            @Override
            public final Object apply(Object it) {
                Boolean firstTime = (Boolean) it;
                // postValue because this flatMap runs on the io scheduler.
                getEvents().postValue(getNavigator().openMapsActivity(firstTime));
                return Observable.just(it);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Restores state from the stored enabled flag. When it is set, the stored location goes to
     * CoordinateCheckStep; otherwise the stored area is cleared and CoordinateSaveStep follows.
     * Both steps receive the flag.
     */
    public final void observeLocationEnabledState() {
        getEvents().setValue(new Result.Loading());
        getDisposables().add((preferencesRepository.getLocationEnabled()).flatMap(new CoordinateStep(MapsPresenter.this) {
            @Override
            public final Object apply(Object enabled) {
                Observable source;
                Function map;
                Boolean locationEnabled = (Boolean) enabled;
                if (locationEnabled) {
                    source = preferencesRepository.getLocation();
                    map = new CoordinateCheckStep(this, locationEnabled);
                } else {
                    source = preferencesRepository.clearArea();
                    map = new CoordinateSaveStep(this, locationEnabled);
                }
                return source.flatMap(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Step classes read this field directly through their presenter references.
     */
    public final TrackingPreferences preferencesRepository;

    public final TrackingPreferences getPreferencesRepository() {
        return preferencesRepository;
    }

    /** The lambda of refreshLocationState(true), through which its handlers reach the presenter. */
    public abstract class LocationSelection implements Function {
        /**
         * Bound when the LocationSelection is created, so handlers that hold it can reach this
         * presenter.
         */
        public final MapsPresenter presenter = MapsPresenter.this;
    }

    /**
     * In-memory area: filled by loadPolygonPoints or setPoints, emptied by saveOfficeLocation.
     */
    public List<LatLng> points;

    /**
     * In-memory office location; null until one is saved, and reset to null when an area is
     * loaded.
     */
    public Location location;

    public MutableLiveData<Integer> distanceLiveData;

    /**
     * Receives the ScreenState posted by the step handlers.
     */
    public MutableLiveData<ScreenState> stateLiveData;

    /**
     * Stored period, posted when an area or distance selection is restored.
     */
    public MutableLiveData<Long> periodLiveData;

    public enum ScreenState {
        LOCATION_DISABLED,
        LOCATION_ENABLED,
        LOCATION_SELECTED,
        AREA_SELECTED,
        DISTANCE_SELECTED,
        CHANGES_SAVED
    }

}
