package app.location.distance;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.network.monitor.BaseViewModel;
import app.login.model.Result;
import app.location.prefs.LatitudeSaver;
import app.location.prefs.TrackingPreferences;
import app.office.tracker.data.repository.preferences.source.AppPreferences;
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
import java.util.Collection;
import java.util.List;

/**
 * Maps screen view model. An office location and a polygon area exclude each other: saving one
 * clears the other, both in memory and in preferences.
 */
public final class MapsPresenter extends BaseViewModel<MapsRouter> {
    public final void loadPolygonPoints(String points) {
        getEvents().a(new Result.Loading());
        // Old points are dropped first, so the list holds only the new polygon. points has to be a
        // JSON array of LatLng objects.
        this.points.clear();
        List<LatLng> currentPoints = this.points;
        Gson gson = (new GsonBuilder()).create();
        // The type token keeps the element type, so Gson builds LatLng objects rather than maps.
        currentPoints.addAll((Collection) gson.fromJson(points, (new LatLngListToken()).b()));
        // Clearing the in-memory location keeps area and office location exclusive; clearLongitude
        // does the same in storage.
        setLocation(null);
        (getDisposables()).b(preferencesRepository.setArea(this.points).a(new Function() {
            @Override
            public final Object apply(Object it) {
                return MapsPresenter.this.preferencesRepository.clearLongitude().a(new ChangesSavedStep(MapsPresenter.this));
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
    }

    public final void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public final void saveOfficeLocation(double latitude, double longitude) {
        getEvents().a(new Result.Loading());
        // An existing Location is reused; the "Office" provider name is only set when it is first
        // created.
        if (location == null) {
            location = new Location("Office");
        }
        if (location != null) {
            location.setLatitude(latitude);
        }
        if (location != null) {
            location.setLongitude(longitude);
        }
        // Dropping the points keeps the area and the office location exclusive.
        points.clear();
        CompositeDisposable disposables = getDisposables();
        TrackingPreferences repository = preferencesRepository;
        AppPreferences preferences = repository.preferences;
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        // The longitude is written right away, the latitude by the next step
        preferences.putDouble(sharedPreferences, "long", longitude);
        // LatitudeSaver takes the latitude from here; the longitude arrives as the emitted value.
        Observable observable = Observable.just(Double.valueOf(longitude)).a(new LatitudeSaver(repository, latitude));
        disposables.b(observable.a(new Function() {
            @Override
            public final Object apply(Object it) {
                return MapsPresenter.this.preferencesRepository.clearArea().a(new LocationSelectedHandler(MapsPresenter.this));
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
    }

    /**
     * When true, the stored choice is read back to restore the screen state. When false, area and
     * longitude are cleared and RefreshDistanceStep takes over.
     */
    public final void refreshLocationState(boolean isLocation) {
        getEvents().a(new Result.Loading());
        CompositeDisposable disposables;
        if (isLocation) {
            disposables = getDisposables();
            disposables.b(preferencesRepository.getLocation().a(new Function() {
                @Override
                public final Object apply(Object coordinates) {
                    Observable millis;
                    Function map;
                    // Unit means no office location is stored, so the area is checked instead
                    if (Intrinsics.areEqual(coordinates, Unit.INSTANCE)) {
                        millis = MapsPresenter.this.preferencesRepository.getArea();
                        map = new PointsSizeHandler(MapsPresenter.this, coordinates);
                    } else {
                        millis = MapsPresenter.this.preferencesRepository.getDistance();
                        map = new DistanceSelectHandler(MapsPresenter.this, coordinates);
                    }

                    return millis.a(map);
                }
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
        } else {
            disposables = getDisposables();
            disposables.b(preferencesRepository.clearArea().a(new Function() {
                @Override
                public final Object apply(Object it) {
                    return MapsPresenter.this.preferencesRepository.clearLongitude().a(new RefreshDistanceStep(MapsPresenter.this));
                }
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
        }

    }

    /**
     * Every live data starts without a value, so observers get no state until one of the methods
     * runs.
     */
    public MapsPresenter(TrackingPreferences trackingPreferences) {
        super();
        preferencesRepository = trackingPreferences;
        stateLiveData = new MutableLiveData<>();
        points = (List)(new ArrayList());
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

    public final void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The flag is written before the chain starts, so reads inside the chain already see the new
     * value.
     */
    public final void saveLocationEnabled(boolean locationEnabled, String distance, String period) {
        CompositeDisposable disposables = getDisposables();
        AppPreferences preferences = preferencesRepository.preferences;
        preferences.sharedPreferences.edit().putBoolean("location", locationEnabled).apply();
        Observable observable = Observable.just(Boolean.valueOf(locationEnabled));
        disposables.b(observable.a(new Function() {
            @Override
            public final Object apply(Object enabled) {
                Observable millis;
                Boolean enabledB = (Boolean) enabled;
                // Disabling clears the stored longitude. Enabling reads the stored location to
                // update the distance.
                if (!enabledB) {
                    millis = preferencesRepository.clearLongitude().a(new AreaSelectStep(MapsPresenter.this));
                } else {
                    millis = preferencesRepository.getLocation().a(new DistanceUpdateStep(MapsPresenter.this, enabledB));
                }
                return millis;
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
    }


    /**
     * The maps screen is opened whether or not this is the first time; the flag is passed on in
     * the intent.
     */
    public final void showMapsOnFirstTime() {
        getDisposables().b((preferencesRepository.isFirstTime()).a(new Function() {
            @Override
            public final Object apply(Object it) {
                Boolean firstTime = (Boolean) it;
                getEvents().a(((MapsRouter) getNavigator()).openMapsActivity(firstTime));
                return Observable.just(it);
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
    }

    /**
     * Restores the screen state from preferences. When location is disabled, the stored area is
     * cleared.
     */
    public final void observeLocationEnabledState() {
        getEvents().a(new Result.Loading());
        getDisposables().b((preferencesRepository.getLocationEnabled()).a(new Function() {
            @Override
            public final Object apply(Object enabled) {
                Observable millis;
                Function map;
                Boolean locationEnabled = (Boolean) enabled;
                if (locationEnabled) {
                    millis = preferencesRepository.getLocation();
                    map = new CoordinateCheckStep(MapsPresenter.this, locationEnabled);
                } else {
                    millis = preferencesRepository.clearArea();
                    map = new CoordinateSaveStep(MapsPresenter.this, locationEnabled);
                }
                return millis.a(map);
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a());
    }

    public final TrackingPreferences preferencesRepository;

    public List<LatLng> points;

    public Location location;

    public MutableLiveData<Integer> distanceLiveData;

    public MutableLiveData<ScreenState> stateLiveData;

    public MutableLiveData<Long> periodLiveData;

    /**
     * States of the maps screen, sent through stateLiveData.
     */
    public enum ScreenState {
        LOCATION_DISABLED,
        LOCATION_ENABLED,
        LOCATION_SELECTED,
        AREA_SELECTED,
        DISTANCE_SELECTED,
        CHANGES_SAVED
    }

}
