package app.di;

import com.mivonia.smalltime.modules.splash.ui.SplashActivity;

/**
 * Component for SplashActivity, implemented by SplashSubcomponentImpl and SplashBuilder in
 * AppComponentImpl.
 */
public interface SplashActivityComponent extends d.b.a_2<SplashActivity> {
    abstract class SplashActivityComponentBuilder extends d.b.a_2.a_3<SplashActivity> {}
}
