/*
 * Supplies LoginNavigator objects to dependency injection: every get builds a new one, so no two
 * callers ever share a holder; INSTANCE serves all requests.
 */
package app.ui.settings.view;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger factory that returns a new view on every get, shared through INSTANCE.
 */
public final class LoginNavigatorFactory implements Factory {

    @Override
    @NotNull
    public LoginNavigator get() {
        return new LoginNavigator();
    }

    public static final LoginNavigatorFactory INSTANCE = new LoginNavigatorFactory();
}
