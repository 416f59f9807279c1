package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import b.b.k.m;
import b.x.x;

import ads.interstitial.e_2;

import app.activityref.ActivityHolder;
import app.network.monitor.BaseViewModel;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.gms.internal.ads.zzxc;
import com.mivonia.smalltime.R;

import d.b.b_2;
import d.b.c_2;

import g.m.c.h_2;

/**
 * Base screen. onCreate injects dependencies, initialises ads, runs a license check, inflates the
 * layout and hands the activity to the navigator. The four abstract steps then run on every start.
 */
public abstract class BaseActivity<V extends BaseViewModel<N>, N extends ActivityHolder, B extends ViewDataBinding> extends m implements d.b.d.a_2 {


    public V viewModel;
    public N navigator;
    public b_2<Fragment> fragmentInjector;
    public e_2 subscriptions;
    public B binding;
    public PiracyChecker piracyChecker;
    public LoadingOverlay loader;

    public final int layoutId;

    public abstract void bindViewModel();

    public abstract void setupViews();

    public abstract void setupObservers();

    public abstract void loadData();

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        x.a((Object) this, "activity");
        Application application = getApplication();
        // The application must implement c_2 to supply the activity injector. Any other
        // application fails, with both class names in the message.
        if (application instanceof c_2) {
            d.b.a_2<Activity> activityInjector = ((c_2) application).a();
            x.a(activityInjector, "%s.activityInjector() returned null", application.getClass());
            // Injection runs before super.onCreate. The navigator has to be set by it, or onCreate
            // fails further down.
            activityInjector.a(this);

            super.onCreate(savedInstanceState);


            String adMobId = getString(R.string.admob_id);
            // Ads are initialised with the admob_id string resource.
            zzxc.b().a(this, adMobId, null);

            // The license check accepts installs from Google Play only and shows its result as an
            // activity in the app's primary colours.
            this.piracyChecker = new PiracyChecker(this)
                    .a(new InstallerID[]{InstallerID.GOOGLE_PLAY})
                    .d()
                    .a(Display.ACTIVITY)
                    .a(R.color.colorPrimary, R.color.colorPrimaryDark, false);
            PiracyChecker piracyChecker = this.piracyChecker;
            if (piracyChecker != null) {
                String p = getString(R.string.license);
                h_2.a((Object) p, "getString(R.string.license)");
                piracyChecker.a(p);
                PiracyChecker piracyChecker2 = this.piracyChecker;
                if (piracyChecker2 != null) {
                    piracyChecker2.g();
                    // The cast to B is unchecked, so a subclass's layoutId must inflate the
                    // binding type it declares.
                    ViewDataBinding dataBinding = b.l.e_2.a(this, layoutId);
                    h_2.a((Object) dataBinding, "DataBindingUtil.setContentView(this, layoutId)");
                    this.binding = (B) dataBinding;
                    N n = this.navigator;
                    if (n != null) {
                        // The navigator keeps only a weak reference to this activity.
                        n.setActivity((m) this);
                        return;
                    } else {
                        h_2.b("navigator");
                        throw null;
                    }
                } else {
                    h_2.b("piracyChecker");
                    throw null;
                }
            } else {
                h_2.b("piracyChecker");
                throw null;
            }
        } else {
            throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), c_2.class.getCanonicalName()}));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriptions may never be set, in which case nothing is disposed.
        e_2 disposable = this.subscriptions;
        if (disposable != null) {
            disposable.b();
        }

    }


    public final e_2 getSubscriptions() {
        return this.subscriptions;
    }

    public final void setSubscriptions(e_2 disposable) {
        this.subscriptions = disposable;
    }


    public final B getBinding() {
        B b = this.binding;
        if (b != null) {
            return b;
        }
        h_2.b("binding");
        throw null;
    }


    public final LoadingOverlay getLoader() {
        LoadingOverlay t = this.loader;
        if (t != null) {
            return t;
        }
        h_2.b("loader");
        throw null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, not once, so setup and loading repeat each time the screen
        // becomes visible. binding and navigator are already set by onCreate.
        this.bindViewModel();
        this.setupViews();
        this.setupObservers();
        this.loadData();

    }


    public final V getViewModel() {
        V v = this.viewModel;
        if (v != null) {
            return v;
        }
        h_2.b("viewModel");
        throw null;
    }


}
