/*
 * Drives the home screen. Each open method starts another activity through the navigator's
 * activity reference when it is set, and always posts a Successful result naming the destination
 * to the events LiveData. logout removes the stored username, then navigates to login inside an Rx
 * chain watched by a StateObserver. observeLocationEnabled feeds the enabled flag into the stored
 * location and then LocationChecker, whose steps post flag-and-coordinates pairs to
 * locationLiveData. Subscriptions are kept in the disposables of BaseViewModel.
 */
package app.home.presenter;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.state.StateObserver;
import app.network.monitor.BaseViewModel;
import app.login.model.Destination;
import app.login.model.Result;
import app.location.prefs.TrackingPreferences;
import app.map.prefs.CornerPrefs;
import app.home.factory.HomeRouter;

import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;
import com.mivonia.smalltime.modules.login.ui.LoginActivity;
import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;
import com.mivonia.smalltime.modules.today.ui.TodayActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

/**
 * Home screen view model. It opens other screens through the HomeRouter navigator and publishes
 * location settings as pairs of enabled flag and coordinates.
 */
public final class MainPresenter extends BaseViewModel<HomeRouter> {
   /**
    * Never assigned in this class; logout and observeLocationEnabled dereference it, so it must be
    * set before either runs.
    */
   public TrackingPreferences preferencesRepository;
   /**
    * Pairs of enabled flag and coordinates: three entries (latitude, longitude, distance) for a
    * stored office location, one entry (distance) for an area.
    */
   public final MutableLiveData<Pair<Boolean, List<Double>>> locationLiveData = new MutableLiveData<>();

   /**
    * The event is posted whether or not the activity was started, so observers see the destination
    * even when the reference is empty.
    */
   public final void openCalendar() {
      MutableLiveData<Result> events = this.getEvents();
      HomeRouter navigator = this.getNavigator();
      AppCompatActivity activity = navigator.getActivityRef().get();
      if (activity != null) {
         activity.startActivity(new Intent(navigator.getActivityRef().get(), CalendarActivity.class));
      }

      events.postValue(new Result.Successful(Destination.CALENDAR_ACTIVITY));
   }

   public final void openSettings() {
      MutableLiveData<Result> events = this.getEvents();
      HomeRouter navigator = this.getNavigator();
      AppCompatActivity activity = navigator.getActivityRef().get();
      if (activity != null) {
         // Started for a result with request code 0, unlike calendar and today, which use plain
         // startActivity.
         activity.startActivityForResult(new Intent(navigator.getActivityRef().get(), SettingsActivity.class), 0);
      }

      events.postValue(new Result.Successful(Destination.SETTINGS_ACTIVITY));
   }

   public final void openToday() {
      MutableLiveData<Result> events = this.getEvents();
      HomeRouter navigator = this.getNavigator();
      AppCompatActivity activity = navigator.getActivityRef().get();
      if (activity != null) {
         activity.startActivity(new Intent(navigator.getActivityRef().get(), TodayActivity.class));
      }

      events.postValue(new Result.Successful(Destination.TODAY_ACTIVITY));
   }

   public final void logout() {
      this.getEvents().postValue(new Result.Loading());
      CompositeDisposable disposables = this.getDisposables();
      TrackingPreferences repository = this.preferencesRepository;
      CornerPrefs preferences = repository.preferences;
      // The username is removed on the calling thread before the navigation chain is even built.
      preferences.prefs.edit().remove("username").apply();
      Observable observable = Observable.just(Unit.INSTANCE);
      observable = observable.flatMap(new Function() {
         @Override
         public final Object apply(Object it) {
            MutableLiveData<Result> events = MainPresenter.this.getEvents();
            HomeRouter navigator = MainPresenter.this.getNavigator();
            AppCompatActivity activity = navigator.getActivityRef().get();
            if (activity != null) {
               activity.startActivity(new Intent(navigator.getActivityRef().get(), LoginActivity.class));
            }

            events.postValue(new Result.Successful(Destination.LOGIN_ACTIVITY));
            Observable result = Observable.just(it);
            return result;
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // An anonymous StateObserver over the events LiveData; it is both the subscriber and the
      // disposable added to the shared set.
      StateObserver listener = new StateObserver<Object>(this.getEvents()) {};
      observable.subscribe(listener);
      disposables.add(listener);
   }

   public final MutableLiveData<Pair<Boolean, List<Double>>> getLocationLiveData() {
      return this.locationLiveData;
   }

   public final TrackingPreferences getPreferencesRepository() {
      return this.preferencesRepository;
   }

   /**
    * Each emitted enabled flag starts a fresh read of the stored location, and LocationChecker
    * picks the branch. The chain is subscribed with no consumer and runs only for its postValue
    * side effects.
    */
   public final void observeLocationEnabled() {
      CompositeDisposable disposables = this.getDisposables();
      TrackingPreferences repository = this.preferencesRepository;
      disposables.add(repository.getLocationEnabled().flatMap(new Function() {
         @Override
         public final Object apply(Object enabled) {
            Observable locationObservable = MainPresenter.this.getPreferencesRepository().getLocation();
            // The flag is captured per emission, so every pair posted downstream carries the value
            // that started this run.
            Function checker = new LocationChecker(MainPresenter.this, (Boolean)enabled);
            return locationObservable.flatMap(checker);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
   }
}
