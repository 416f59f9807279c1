package app.state;

import b.p.r;
import b.x.x;

import e.b.d_2;
import e.b.g.b_2;

import g.m.c.h_2;

import app.login.model.Result;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Publishes TaskException errors into the given state holder. One instance may hold only one
 * disposable.
 */
public abstract class StateObserver implements d_2, b_2 {
    public final AtomicReference<b_2> disposable = new AtomicReference<b_2>();
    public final r<Result> state;

    @Override
    public void a() {
    }


    public StateObserver(r<Result> state) {
        if (state != null) {
            this.state = state;
        } else {
            // The throw after the check means construction never completes without a state.
            h_2.a("state");
            throw null;
        }
    }


    @Override
    public void a(Throwable throwable) {
        if (throwable == null) {
            h_2.a("throwable");
            throw null;
        }
        // Only a TaskException becomes an error result. Any other throwable leaves the state
        // unchanged.
        if (throwable instanceof TaskException) {
            this.state.a(new Result.Error(((TaskException) throwable).error));
        }
    }


    @Override
    public final void b() {
        e.b.j.a.b_2.a(this.disposable);
    }

    @Override
    public void a(Object obj) {
        if (obj == null) {
            h_2.a("t");
            throw null;
        }
    }

    @Override
    public final void a(b_2 next) {
        AtomicReference<b_2> atomicReference = this.disposable;
        Class<?> className = getClass();
        e.b.j.b.b_2.a(next, "next is null");
        // The first disposable wins. A later one is disposed at once, and reported unless this
        // observer was already disposed.
        if (!atomicReference.compareAndSet(null, next)) {
            next.b();
            if (atomicReference.get() != e.b.j.a.b_2.DISPOSED) {
                String name = className.getName();
                x.a(new e.b.h.c_2("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
            }
        }
    }


}
