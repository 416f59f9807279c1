/*
 * Decides where the app goes at launch. checkFirstOpen reads the stored first-open flag. On a
 * first run it has the preferences write the marker, then posts the first-open destination; on
 * later runs it starts the main activity directly. The work is subscribed on the io scheduler and
 * observed on the main thread, and a StateObserver forwards the outcome to the shared events
 * LiveData. preferencesRepository must be assigned before any call, or an uninitialized-property
 * exception is thrown.
 */
package app.splash.presenter;

import android.app.Activity;
import android.content.Intent;

import app.activityref.ActivityHolder;
import app.location.prefs.TrackingPreferences;
import app.login.model.Destination;
import app.login.model.Result;
import app.network.monitor.BaseViewModel;
import app.splash.di.SplashNavigator;
import app.state.StateObserver;
import app.map.prefs.CornerPrefs;

import androidx.lifecycle.MutableLiveData;

import com.mivonia.smalltime.modules.main.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPresenter extends BaseViewModel<SplashNavigator> {
    public TrackingPreferences preferencesRepository;

    public final boolean checkFirstOpen() {
        CompositeDisposable disposables = getDisposables();
        TrackingPreferences trackingPreferences = this.preferencesRepository;
        if (trackingPreferences != null) {
            CornerPrefs preferences = trackingPreferences.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // The flag is read with a default of true, so a device with no saved value counts as a
            // first open.
            Observable observable = Observable.just(Boolean.valueOf(preferences.prefs.getBoolean("firs_open", true)));
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(preferences.getFirstOpen())");
            Observable observeOn = observable.flatMap(new Function() {
                public Object apply(Object obj) {
                    Boolean firstOpen = (Boolean) obj;
                    if (firstOpen == null) {
                        Intrinsics.checkParameterIsNotNull(firstOpen, "firstOpen");
                        throw null;
                    }
                    Observable result;
                    if (firstOpen) {
                        // First run: markFirstOpen must emit before FirstOpenContinuation posts
                        // the first-open destination and passes true on to the observer.
                        result = SplashPresenter.this.getPreferencesRepository().markFirstOpen().flatMap(new FirstOpenContinuation(SplashPresenter.this, firstOpen));
                    } else {
                        // Later runs navigate at once and emit false without touching the stored
                        // flag.
                        SplashPresenter.this.navigateToMain();
                        result = Observable.just(firstOpen);
                    }
                    return result;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StateObserver observer = new StateObserver<Object>(getEvents()) {
            };
            observeOn.subscribe(observer);
            // Tracking the observer in the composite disposable means disposing that composite
            // ends this chain; the return value is whether the add succeeded.
            return disposables.add(observer);
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
        throw null;
    }

    /**
     * Non-null accessor used inside the flatMap; it throws if the field has not been set.
     */
    public final TrackingPreferences getPreferencesRepository() {
        TrackingPreferences trackingPreferences = this.preferencesRepository;
        if (trackingPreferences != null) {
            return trackingPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
        throw null;
    }

    /**
     * MainActivity is started only while the navigator still holds an activity, but the
     * LOGIN_ACTIVITY success event is posted either way.
     */
    public final void navigateToMain() {
        MutableLiveData<Result> events = getEvents();
        ActivityHolder navigator = getNavigator();
        Activity activity = navigator.getActivityRef().get();
        if (activity != null) {
            activity.startActivity(new Intent(navigator.getActivityRef().get(), MainActivity.class));
        }
        events.postValue(new Result.Successful(Destination.LOGIN_ACTIVITY));
    }
}
