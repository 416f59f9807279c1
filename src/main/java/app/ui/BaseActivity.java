/*
 * Base activity that wires a view model, a navigator and a data binding for a given layout.
 * onCreate injects dependencies from the application, initialises the mobile ads SDK, starts a
 * licence and installer check, inflates the layout through data binding and hands this activity to
 * the navigator. Each onStart then runs the subclass hooks bindViewModel, setupViews,
 * setupObservers and loadData in that order. onDestroy releases the banner ad if one was set.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import ads.interstitial.BannerAdView;

import app.activityref.ActivityHolder;
import app.network.monitor.BaseViewModel;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.gms.ads.MobileAds;
import com.mivonia.smalltime.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<V extends BaseViewModel<N>, N extends ActivityHolder, B extends ViewDataBinding> extends AppCompatActivity {


    public V viewModel;
    public N navigator;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public BannerAdView bannerAd;
    public B binding;
    public PiracyChecker piracyChecker;
    public LoadingOverlay loader;

    /**
     * The layout resource that DataBindingUtil.setContentView inflates in onCreate; subclasses
     * pass it to the constructor.
     */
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

        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // The application must implement HasActivityInjector to supply the activity injector. Any other
        // application fails, with both class names in the message.
        if (application instanceof HasActivityInjector) {
            // Injection runs before super.onCreate, so injected fields are set before the
            // framework restores fragments inside super.onCreate.
            AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
            Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
            activityInjector.inject(this);

            super.onCreate(savedInstanceState);


            String adMobId = getString(R.string.admob_id);
            MobileAds.initialize(this, adMobId);

            // The checker allows installs from Google Play only, also checks for unauthorized
            // apps, and shows its result as a full activity in the app's primary colours.
            this.piracyChecker = new PiracyChecker(this)
                    .enableInstallerId(new InstallerID[]{InstallerID.GOOGLE_PLAY})
                    .enableUnauthorizedAppsCheck()
                    .display(Display.ACTIVITY)
                    .withActivityColors(R.color.colorPrimary, R.color.colorPrimaryDark, false);
            PiracyChecker piracyChecker = this.piracyChecker;
            if (piracyChecker != null) {
                // The licence key string comes from resources and is passed to Google Play
                // licensing before start() is called.
                String p = getString(R.string.license);
                Intrinsics.checkExpressionValueIsNotNull(p, "getString(R.string.license)");
                piracyChecker.enableGooglePlayLicensing(p);
                PiracyChecker piracyChecker2 = this.piracyChecker;
                if (piracyChecker2 != null) {
                    piracyChecker2.start();
                    // setContentView both inflates and attaches the layout; the cast to B requires
                    // layoutId to match the binding type the subclass chose.
                    ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, layoutId);
                    Intrinsics.checkExpressionValueIsNotNull(dataBinding, "DataBindingUtil.setContentView(this, layoutId)");
                    this.binding = (B) dataBinding;
                    // navigator is not assigned in this class, so it must already be set when
                    // onCreate reaches this point, or an uninitialized-property exception is
                    // thrown.
                    N n = this.navigator;
                    if (n != null) {
                        n.setActivity((AppCompatActivity) this);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("piracyChecker");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("piracyChecker");
                throw null;
            }
        } else {
            throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()}));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd may never be set, in which case nothing is destroyed.
        BannerAdView bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }

    }


    public final BannerAdView getBannerAd() {
        return this.bannerAd;
    }

    public final void setBannerAd(BannerAdView bannerAd) {
        this.bannerAd = bannerAd;
    }


    public final B getBinding() {
        B b = this.binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * loader is never assigned in this class; a subclass must set it before calling getLoader, or
     * the call throws.
     */
    public final LoadingOverlay getLoader() {
        LoadingOverlay t = this.loader;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // These hooks run on every onStart, not once per creation, so any work done in them
        // repeats after each stop and restart of the activity.
        this.bindViewModel();
        this.setupViews();
        this.setupObservers();
        this.loadData();

    }


    /**
     * Throws until viewModel is assigned, which this class leaves to subclasses or injection.
     */
    public final V getViewModel() {
        V v = this.viewModel;
        if (v != null) {
            return v;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }


}
