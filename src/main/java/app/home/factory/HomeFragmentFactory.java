package app.home.factory;

import dagger.internal.Factory;

/**
 * Dagger factory; every get call builds a new HomeFragment.
 */
public final class HomeFragmentFactory implements Factory {
    @Override
    public final Object get() {
        return new HomeFragment();
    }

    public static final HomeFragmentFactory instance = new HomeFragmentFactory();
}
