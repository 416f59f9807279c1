/*
 * Base Rx observer that is also its own Disposable, holding the upstream subscription in an atomic
 * reference. onSubscribe accepts one subscription only, and onError posts TaskException errors as
 * Result.Error into the given LiveData. Subclasses override onNext and onComplete to handle
 * values.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import app.login.model.Result;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateObserver<T> implements Observer<T>, Disposable {
    /**
     * Null until onSubscribe; on dispose, DisposableHelper stores its DISPOSED marker here, which
     * isDisposed compares against.
     */
    public final AtomicReference<Disposable> disposable = new AtomicReference<Disposable>();
    public final MutableLiveData<Result> state;

    @Override
    public void onComplete() {
    }


    public StateObserver(MutableLiveData<Result> state) {
        if (state != null) {
            this.state = state;
        } else {
            Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }
    }


    @Override
    public void onError(Throwable throwable) {
        if (throwable == null) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            throw null;
        }
        if (throwable instanceof TaskException) {
            // postValue lets errors raised on a background thread be delivered; any other
            // throwable type posts nothing.
            this.state.postValue(new Result.Error(((TaskException) throwable).error));
        }
    }


    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T obj) {
        if (obj == null) {
            Intrinsics.checkParameterIsNotNull(obj, "t");
            throw null;
        }
    }

    @Override
    public final void onSubscribe(Disposable next) {
        AtomicReference<Disposable> atomicReference = this.disposable;
        Class<?> className = getClass();
        ObjectHelper.requireNonNull(next, "next is null");
        // A second subscription is disposed right away. A protocol error is reported through
        // RxJavaPlugins unless the observer was already disposed, in which case the late
        // subscription is dropped silently.
        if (!atomicReference.compareAndSet(null, next)) {
            next.dispose();
            if (atomicReference.get() != DisposableHelper.DISPOSED) {
                String name = className.getName();
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
            }
        }
    }


}
