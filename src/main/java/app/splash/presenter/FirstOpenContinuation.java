package app.splash.presenter;

import app.splash.di.SplashViewModel;

import e.b.b_2;
import e.b.i.c_2;

import g.j;
import g.m.c.h_2;

/* Reports the first-open destination, then passes the first-open flag on. */
public final class FirstOpenContinuation<T, R> implements c_2 {
    public final SplashPresenter presenter;

    public final Boolean firstOpen;

    public FirstOpenContinuation(SplashPresenter presenter, Boolean firstOpen) {
        this.presenter = presenter;
        this.firstOpen = firstOpen;
    }

    /**
     * The incoming value is only null-checked; a null one ends in a throw.
     */
    public Object a(Object obj) {
        if ((j) obj != null) {
            // The FIRST_OPEN event is posted before the stored flag is passed on, so observers see
            // the destination first.
            this.presenter.getEvents().a(((SplashViewModel) this.presenter.getNavigator()).firstOpenSubject());
            return b_2.a(this.firstOpen);
        }
        h_2.a("it");
        throw null;
    }
}
