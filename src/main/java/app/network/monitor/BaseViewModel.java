package app.network.monitor;

import b.p.r;
import b.p.y;

import app.activityref.ActivityHolder;
import app.login.model.Result;

import g.m.c.h_2;

/**
 * Shared base for view models. Holds the navigator, an events holder for results, and a container
 * of disposables that b() clears.
 */
public abstract class BaseViewModel<N extends ActivityHolder> extends y {
    public N navigator;
    public final r<Result> events = new r();

    public r<Result> getEvents() {
        return this.events;
    }

    public final e.b.g.a_2 disposables = new e.b.g.a_2();

    public final e.b.g.a_2 getDisposables() {
        return this.disposables;
    }

    /**
     * Fails instead of returning null if the navigator was never assigned.
     */
    public final N getNavigator() {
        N n = this.navigator;
        if (n != null) {
            return n;
        }
        h_2.b("navigator");
        throw null;
    }

    @Override
    public void b() {
        if (!this.disposables.Q5) {
            this.disposables.b();
        }


    }
}
