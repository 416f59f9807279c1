package com.mivonia.smalltime.di;

import android.app.Activity;

import app.core.main.base.InjectableApplication;
import app.di.AppComponentImpl;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;

/**
 * Exposes the injected Activity injector through activityInjector() and injects itself during onCreate.
 */
public final class WeekWorkApplication extends MultiDexApplication implements HasActivityInjector, InjectableApplication {
    public DispatchingAndroidInjector<Activity> androidInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        // The builder gets this application before build(); activityInjector() returns androidInjector as it
        // stands after injectApplication runs.
        AppComponentImpl.AppComponentBuilderImpl builder = (AppComponentImpl.AppComponentBuilderImpl)
            AppComponentImpl.builder();

        builder.setApplication(this);

        AppComponentImpl component = (AppComponentImpl) builder.build();
        component.injectApplication(this);

    }
}
