package app.splash.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.activityref.ActivityHolder;
import app.location.prefs.TrackingPreferences;
import app.location.prefs.local.PreferenceStore;
import app.login.model.Destination;
import app.login.model.Result;
import app.network.monitor.BaseViewModel;
import app.splash.di.SplashViewModel;
import app.state.StateObserver;

import b.b.k.m;
import b.p.r;

import com.mivonia.smalltime.modules.main.ui.MainActivity;

import e.b.b_2;
import e.b.i.c_2;

import g.m.c.h_2;

public final class SplashPresenter extends BaseViewModel<SplashViewModel> {
    public TrackingPreferences preferencesRepository;

    /**
     * Reads the first-open flag once and branches: true marks it as seen and reports FIRST_OPEN,
     * false goes straight to the main screen.
     */
    public final boolean checkFirstOpen() {
        e.b.g.a_2 disposables = getDisposables();
        TrackingPreferences trackingPreferences = this.preferencesRepository;
        if (trackingPreferences != null) {
            PreferenceStore preferences = trackingPreferences.preferences;
            if (preferences == null) {
                h_2.b("preferences");
                throw null;
            }
            // The default of true makes a missing key count as a first open.
            b_2 observable = b_2.a(Boolean.valueOf(preferences.sharedPreferences.getBoolean("firs_open", true)));
            h_2.a(observable, "Observable.just(preferences.getFirstOpen())");
            b_2 observeOn = observable.a(new c_2() {
                public Object a(Object obj) {
                    Boolean bool = (Boolean) obj;
                    if (bool == null) {
                        h_2.a("firstOpen");
                        throw null;
                    }
                    b_2 result;
                    // The flag is marked before FIRST_OPEN is reported, so the prompt is reported
                    // only once per stored flag.
                    if (bool) {
                        result = SplashPresenter.this.getPreferencesRepository().markFirstOpen().a(new FirstOpenContinuation(SplashPresenter.this, bool));
                    } else {
                        // Navigation happens inside the mapping step, before the flag reaches the
                        // observer.
                        SplashPresenter.this.navigateToMain();
                        result = b_2.a(bool);
                    }
                    return result;
                }
            }).b(e.b.l.b_2.b()).a(e.b.f.a.a_2.a());
            StateObserver observer = new StateObserver<Object>(getEvents()) {
            };
            observeOn.a(observer);
            // The result is what adding the observer to the presenter's disposables returns.
            return disposables.b(observer);
        }
        h_2.b("preferencesRepository");
        throw null;
    }

    public final TrackingPreferences getPreferencesRepository() {
        TrackingPreferences trackingPreferences = this.preferencesRepository;
        if (trackingPreferences != null) {
            return trackingPreferences;
        }
        h_2.b("preferencesRepository");
        throw null;
    }

    /**
     * The activity is read through a reference that may already be empty.
     */
    public final void navigateToMain() {
        r<Result> events = getEvents();
        ActivityHolder navigator = (SplashViewModel) getNavigator();
        Activity activity = (m) navigator.getActivityReference().get();
        // With no activity, nothing is started, but the event below is still posted.
        if (activity != null) {
            activity.startActivity(new Intent((Context) navigator.getActivityReference().get(), MainActivity.class));
        }
        events.a(new Result.Successful(Destination.LOGIN_ACTIVITY));
    }
}
