/*
 * Splash screen that points Apache POI at the Aalto StAX factories and then asks its view model
 * whether this is the first launch. The events observer reacts only to successful results: the
 * first-open destination shows a warning dialog with a single accept button, and any other
 * destination closes the splash.
 */
package com.mivonia.smalltime.modules.splash.ui;

import androidx.lifecycle.Observer;

import com.mivonia.smalltime.R;
import app.login.model.Destination;
import app.login.model.Result;
import app.ui.BaseActivity;
import app.ui.DialogHelper;
import app.databinding.BareBinding;
import app.splash.di.FirstOpenClickListener;
import app.splash.di.SplashNavigator;
import app.splash.presenter.SplashPresenter;

public final class SplashActivity extends BaseActivity<SplashPresenter, SplashNavigator, BareBinding> {
    public SplashActivity() {
        super(R.layout.activity_splash);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupObservers() {
        getViewModel().getEvents().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // Results that are not Result.Successful are ignored, so the splash stays on
                // screen until a successful result arrives.
                if (result instanceof Result.Successful) {
                    if (((Result.Successful) result).getSuccess() == Destination.FIRST_OPEN) {
                        // The accept button's handling is left to FirstOpenClickListener; the two
                        // trailing nulls leave the dialog with no second button or callback.
                        SplashActivity activity = SplashActivity.this;
                        String title = activity.getString(R.string.warning);
                        String message = SplashActivity.this.getString(R.string.dialog_first_open);
                        // First launch: the user has to accept the warning before continuing
                        DialogHelper.show(activity, title, message, SplashActivity.this.getString(R.string.accept),
                                new FirstOpenClickListener(SplashActivity.this), null, null);
                    } else {
                        // A successful result with any other destination closes the splash
                        // straight away, without showing the dialog.
                        SplashActivity.this.finish();
                    }
                }
            }
        });
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void loadData() {
        // Use the Aalto StAX implementation for Apache POI
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory",
                "com.fasterxml.aalto.stax.InputFactoryImpl");
        // These are process-wide system properties, so they are set here before checkFirstOpen.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory",
                "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory",
                "com.fasterxml.aalto.stax.EventFactoryImpl");
        getViewModel().checkFirstOpen();
    }
}
