/*
 * Base for view models that carry a navigator of an ActivityHolder type, publish Result values
 * through one LiveData and collect Rx subscriptions that end with the view model.
 */
package app.network.monitor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.activityref.ActivityHolder;
import app.login.model.Result;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared base for view models. Holds the navigator, an events holder for results, and a container
 * of disposables that onCleared() clears.
 */
public abstract class BaseViewModel<N extends ActivityHolder> extends ViewModel {
    public N navigator;
    public final MutableLiveData<Result> events = new MutableLiveData();

    public MutableLiveData<Result> getEvents() {
        return this.events;
    }

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * Throws an uninitialized-property exception when navigator was never assigned; this class
     * never assigns it.
     */
    public final N getNavigator() {
        N n = this.navigator;
        if (n != null) {
            return n;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public void onCleared() {
        // The isDisposed check avoids disposing twice; after dispose, anything later added to the
        // container is disposed at once.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }


    }
}
