/*
 * A view model that keeps the user and username preferences through TrackingPreferences and
 * reports each step as a Result on its events. loadSavedUsername reads both stored values on the
 * io thread and hands them to UsernameValidationMapper. save checks its input and either posts
 * field errors or subscribes to persistUser, which writes username, then user, and ends in
 * SettingsNavigateMapper. Every subscription is a StateObserver added to the presenter's
 * disposables, and all results arrive on the main thread.
 */
package app.ui.settings.presenter;

import android.content.SharedPreferences;

import app.location.prefs.TrackingPreferences;
import app.login.model.LoginError;
import app.login.model.Result;
import app.network.monitor.BaseViewModel;
import app.state.StateObserver;
import app.ui.settings.view.LoginNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Reads and stores the "user" and "username" preferences and reports progress through events.
 */
public final class LoginPresenter extends BaseViewModel<LoginNavigator> {

    /**
     * This must be injected before any method runs; every access goes through a null check that
     * throws UninitializedPropertyAccessException.
     */
    @NotNull
    public TrackingPreferences preferencesRepository;

    /**
     * Posts Loading, then reads username and user. If both are filled they are saved again and
     * MainActivity opens; otherwise only OK is posted.
     */
    public final void loadSavedUsername() {
        this.getEvents().postValue(new Result.Loading());
        CompositeDisposable disposables = this.getDisposables();
        TrackingPreferences repository = this.preferencesRepository;
        // preferencesRepository must be injected before this runs, or
        // UninitializedPropertyAccessException is thrown.
        if (preferencesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
        }

        // For each username emitted, user is read, and both values go to a new
        // UsernameValidationMapper.
        Observable<?> observable = repository.getUsername().flatMap(new Function<String, Observable<Object>>() {
            @Override
            public Observable<Object> apply(@NotNull String username) {
                Intrinsics.checkParameterIsNotNull(username, "username");
                return getPreferencesRepository().getUser().flatMap(new UsernameValidationMapper(LoginPresenter.this, username));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The observer gets the same events, so the chain's results arrive where Loading was
        // posted.
        StateObserver<Object> observer = new StateObserver<Object>(this.getEvents()) {};
        observable.subscribe(observer);
        // The observer is added to the disposables so it is disposed together with the presenter's
        // other work.
        disposables.add(observer);
    }

    public final void save(String user, String username) {
        // Both values must be non-null and non-empty. Whitespace-only input passes here but is
        // treated as missing by UsernameValidationMapper.
        boolean filled = user != null && user.length() > 0 && username != null && username.length() > 0;
        // For example, save("ann", "a1") posts Loading and subscribes to persistUser, while
        // save("", "a1") posts an error instead.
        if (filled) {
            this.getEvents().postValue(new Result.Loading());
            CompositeDisposable disposables = this.getDisposables();
            // Calling persistUser already writes username, before the returned chain is
            // subscribed.
            Observable<?> observable = this.persistUser(user, username);
            StateObserver<Object> observer = new StateObserver<Object>(this.getEvents()) {};
            observable.subscribe(observer);
            disposables.add(observer);
        } else {
            // LoginError takes the user error in its first slot and the username error in its
            // second. Each is null when its field is filled.
            String userError = (user != null && user.length() != 0) ? null : "Required field";
            // For example, save("ann", "") gives LoginError(null, "Required field"), and
            // save(null, null) sets both slots to "Required field".
            String userNameError = username == null ? "Required field" : (username.length() == 0 ? "Required field" : null);
            this.getEvents().postValue(new Result.Error(new LoginError(userError, userNameError)));
        }

    }

    @NotNull
    public final Observable<?> persistUser(@NotNull String user, @NotNull String username) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // A null argument throws here, before anything is written.
        Intrinsics.checkParameterIsNotNull(username, "username");
        // save username in preferences
        TrackingPreferences repository = this.preferencesRepository;
        if (preferencesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
        }

        // apply() writes to disk asynchronously, so the chain carries on without waiting for the
        // write.
        SharedPreferences.Editor editor = repository.preferences.prefs.edit();
        String key = "username";
        editor.putString(key, username);
        editor.apply();
        // Emits the username just written, which the next step receives as it.
        Observable<String> saved = Observable.just(username);
        Intrinsics.checkExpressionValueIsNotNull(saved, "Observable.just(preferences.setUsername(username))");
        // "user" is written only after username is emitted, so username is always stored first.
        Function<String, Observable<Object>> saveUser = new Function<String, Observable<Object>>() {
            @Override
            public Observable<Object> apply(@NotNull String it) {
                // on transmitted successful username persistence -> move to user field set
                Intrinsics.checkParameterIsNotNull(it, "it");
                TrackingPreferences userRepository = LoginPresenter.this.getPreferencesRepository();
                // The value is captured from persistUser's argument, so the user written is the
                // one save checked.
                String value = user;

                SharedPreferences.Editor userEditor = userRepository.preferences.prefs.edit();
                String userKey = "user";
                userEditor.putString(userKey, value);
                userEditor.apply();
                Observable<String> savedUser = Observable.just(value);
                Intrinsics.checkExpressionValueIsNotNull(savedUser, "Observable.just(preferences.setUser(user))");
                // After both writes, SettingsNavigateMapper opens MainActivity.
                return savedUser.flatMap(new SettingsNavigateMapper(LoginPresenter.this));
            }
        };
        // Once subscribed, the user write and the navigation step run on the io scheduler, and
        // observers get their results on the main thread.
        Observable<?> result = saved.flatMap(saveUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "preferencesRepository.se\u2026dSchedulers.mainThread())");
        return result;
    }

    /**
     * This getter is called inside the chains, so a missing repository throws when a chain runs
     * rather than when it is built.
     */
    @NotNull
    public final TrackingPreferences getPreferencesRepository() {
        TrackingPreferences repository = this.preferencesRepository;
        if (this.preferencesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");

        }

        return repository;
    }
}
