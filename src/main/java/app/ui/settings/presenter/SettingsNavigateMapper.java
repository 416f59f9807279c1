/*
 * Runs once the settings form is completed. If the presenter's navigator still holds an activity,
 * it starts MainActivity from there. It then posts a MAIN_ACTIVITY result to the presenter's
 * events and passes the incoming string on unchanged.
 */
package app.ui.settings.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.activityref.ActivityHolder;
import app.login.model.Destination;
import app.login.model.Result;

import com.mivonia.smalltime.modules.main.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * on settings view completed
 */
public final class SettingsNavigateMapper<T, R> implements Function<String, Observable<?>> {

    @Override
    @NotNull
    public Observable<?> apply(@NotNull String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        MutableLiveData events = this.presenter.getEvents();
        ActivityHolder view = this.presenter.getNavigator();
        Activity activity = view.getActivityRef().get();
        if (activity != null) {
            activity.startActivity(new Intent(view.getActivityRef().get(), MainActivity.class));
        }
        // The result is posted even when there was no activity to start MainActivity from.
        events.postValue(new Result.Successful(Destination.MAIN_ACTIVITY));
        return Observable.just(it);
    }

    public SettingsNavigateMapper(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final LoginPresenter presenter;
}
