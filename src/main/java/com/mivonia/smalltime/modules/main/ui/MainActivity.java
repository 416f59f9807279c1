/*
 * Builds the main screen, wires its three buttons and banner ad, and turns the view model's
 * location events into start or stop requests for LocatorService. loadData calls
 * observeLocationEnabled on the view model. setupObservers maps each Pair from getLocationLiveData
 * to START or STOP through startLocatorService, and maps Loading or Error events to showing or
 * hiding the overlay. startLocatorService also handles the result of request code 0 and is the
 * single place where intents to the service are sent.
 */
package com.mivonia.smalltime.modules.main.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import util.tracking.ServiceTracker;

import ads.interstitial.BannerAdView;

import app.databinding.HomeBinding;
import app.home.factory.HomeRouter;
import app.home.presenter.MainPresenter;
import app.locator.service.LocatorAction;
import app.locator.service.LocatorState;
import app.login.model.Result;
import app.ui.BaseActivity;
import app.ui.LoadingOverlay;

import com.mivonia.smalltime.R;
import com.mivonia.smalltime.modules.locator.service.LocatorService;

import kotlin.Pair;

/**
 * Main screen. Shows the navigation buttons and a banner ad, and starts or
 * stops the locator service following the view model's location events.
 */
public final class MainActivity extends BaseActivity<MainPresenter, HomeRouter, HomeBinding> {

    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void loadData() {
        getViewModel().observeLocationEnabled();
    }

    @Override
    public void setupViews() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.app_name));
        }
        // Indices 0, 1 and 2 must match the switch cases in ButtonClickListener, so changing one
        // side needs the other changed too.
        getBinding().todaySection.setOnClickListener(new ButtonClickListener(0, this));
        getBinding().calendarSection.setOnClickListener(new ButtonClickListener(1, this));
        getBinding().logoutButton.setOnClickListener(new ButtonClickListener(2, this));
        // A new banner is created each time setupViews runs. removeAllViews below drops any
        // earlier banner from the container before the new one is added.
        setBannerAd(new BannerAdView(this, getString(R.string.tappx_key)));
        BannerAdView bannerAd = getBannerAd();
        if (bannerAd != null) {
            bannerAd.setAdSize(BannerAdView.AdSize.SMART_BANNER);
        }
        getBinding().adView.removeAllViews();
        getBinding().adView.addView(getBannerAd());
        // The banner is read back through getBannerAd before loading. If it is null, loading is
        // skipped.
        BannerAdView loadedBanner = getBannerAd();
        if (loadedBanner != null) {
            loadedBanner.loadAd();
        }
    }

    /**
     * Reads the tracked state first, then sends the action's name as the intent action. Example:
     * STOPPED with STOP sends nothing, while STOPPED with START, or STARTED with STOP, both send
     * an intent.
     */
    public final void startLocatorService(LocatorAction action) {
        LocatorState state = ServiceTracker.getServiceState(this);
        // A stop request for a service that is already stopped is ignored
        if ((state != LocatorState.STOPPED || action != LocatorAction.STOP)) {
            Intent serviceIntent = new Intent(this, LocatorService.class);
            serviceIntent.setAction(action.name());
            // API 26 and later take the foreground start path; earlier levels use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("START SERVICE", "Starting the service in >=26 Mode");
                this.startForegroundService(serviceIntent);
            } else {
                Log.d("START SERVICE", "Starting the service in < 26 Mode");
                this.startService(serviceIntent);
            }
        }
    }

    @Override
    public void setupObservers() {
        // Only Loading and Error change the overlay; any other Result leaves it as it was.
        getViewModel().getEvents().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // The cast is unchecked, so this LiveData must carry Result values or the cast
                // throws.
                Result it = (Result) value;
                if (it instanceof Result.Loading) {
                    LoadingOverlay loader = getLoader();
                    MainActivity activity = MainActivity.this;
                    View view = getBinding().getRoot();
                    loader.show(activity, view);
                } else if (it instanceof Result.Error) {
                    LoadingOverlay loader = getLoader();
                    MainActivity activity = MainActivity.this;
                    View view = getBinding().getRoot();
                    loader.hide(activity, view);
                }
            }
        });
        getViewModel().getLocationLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only the Pair's first element is read, unboxed as Boolean: true sends START and
                // false sends STOP. A null first element throws on unboxing.
                if ((Boolean) ((Pair) value).getFirst()) {
                    MainActivity.this.startLocatorService(LocatorAction.START);
                } else {
                    MainActivity.this.startLocatorService(LocatorAction.STOP);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Any result other than RESULT_OK, including
        // a cancel, sends STOP.
        if (requestCode == 0) {
            startLocatorService(resultCode == RESULT_OK ? LocatorAction.START : LocatorAction.STOP);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, including the settings item, visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item falls back to the base implementation. Every other item, settings or not, is
        // reported as handled by returning true.
        if (item == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.settings) {
            getViewModel().openSettings();
        }
        return true;
    }
}
