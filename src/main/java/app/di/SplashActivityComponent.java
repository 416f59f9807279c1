/*
 * Member injector type for SplashActivity; AppComponentImpl.SplashBuilder extends its builder.
 */
package app.di;

import com.mivonia.smalltime.modules.splash.ui.SplashActivity;

public interface SplashActivityComponent extends dagger.android.AndroidInjector<SplashActivity> {
    abstract class SplashActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<SplashActivity> {}
}
