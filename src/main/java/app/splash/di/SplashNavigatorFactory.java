/*
 * Provides SplashNavigator instances for Dagger through one static INSTANCE, whose get takes no
 * input.
 */
package app.splash.di;

/**
 * Stateless shared factory.
 */
public final class SplashNavigatorFactory implements dagger.internal.Factory {
    public static final SplashNavigatorFactory INSTANCE = new SplashNavigatorFactory();

    /**
     * Each call returns a new SplashNavigator, never a shared one.
     */
    public SplashNavigator get() {
        return new SplashNavigator();
    }
}
