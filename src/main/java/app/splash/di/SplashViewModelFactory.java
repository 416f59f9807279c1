package app.splash.di;

/**
 * Stateless shared factory.
 */
public final class SplashViewModelFactory implements dagger.internal.Factory {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    /**
     * Each call returns a new SplashViewModel, never a shared one.
     */
    public SplashViewModel get() {
        return new SplashViewModel();
    }
}
