/*
 * A stateless Dagger factory reached through its static instance. get is typed as Object, so
 * callers cast the result to HomeRouter.
 */
package app.home.factory;

import dagger.internal.Factory;

/**
 * Dagger factory; every get call builds a new HomeRouter.
 */
public final class HomeRouterFactory implements Factory {
    @Override
    public final Object get() {
        return new HomeRouter();
    }

    /**
     * This one stateless instance serves every caller.
     */
    public static final HomeRouterFactory instance = new HomeRouterFactory();
}
