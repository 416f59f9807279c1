package com.mivonia.smalltime.di;

import android.app.Activity;

import app.core.main.base.InjectableApplication;
import app.di.AppComponentImpl;

import b.s.b_2;

import d.b.c_2;

import e.a.a.a.f_2;

/**
 * Exposes the injected Activity injector through a() and injects itself during onCreate.
 */
public final class WeekWorkApplication extends b_2 implements c_2, InjectableApplication {
    public d.b.b_2<Activity> androidInjector;

    @Override
    public d.b.a_2<Activity> a() {
        return androidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        f_2.a(this, new c.b.a.a_2());

        // The builder gets this application before build(); a() returns androidInjector as it
        // stands after injectApplication runs.
        AppComponentImpl.AppComponentBuilderImpl builder = (AppComponentImpl.AppComponentBuilderImpl)
            AppComponentImpl.builder();

        builder.setApplication(this);

        AppComponentImpl component = (AppComponentImpl) builder.build();
        component.injectApplication(this);

    }
}
