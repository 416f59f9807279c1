/*
 * Continuation run after the first-open marker is written. For each Unit it posts the navigator's
 * first-open result to the presenter's events and emits the stored flag as a one-item Observable.
 */
package app.splash.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/* Reports the first-open destination, then passes the first-open flag on. */
public final class FirstOpenContinuation<T, R> implements Function {
    public final SplashPresenter presenter;

    public final Boolean firstOpen;

    public FirstOpenContinuation(SplashPresenter presenter, Boolean firstOpen) {
        this.presenter = presenter;
        this.firstOpen = firstOpen;
    }

    public Object apply(Object obj) {
        if ((Unit) obj != null) {
            this.presenter.getEvents().postValue(this.presenter.getNavigator().firstOpenSubject());
            return Observable.just(this.firstOpen);
        }
        // Null input fails the Kotlin parameter check with an exception instead of emitting
        // anything.
        Intrinsics.checkParameterIsNotNull(obj, "it");
        throw null;
    }
}
