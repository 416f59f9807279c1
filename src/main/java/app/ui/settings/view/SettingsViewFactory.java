package app.ui.settings.view;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger factory that returns a new view on every get, shared through INSTANCE.
 */
public final class SettingsViewFactory implements Factory {

    @Override
    @NotNull
    public SettingsView get() {
        return new SettingsView();
    }

    public static final SettingsViewFactory INSTANCE = new SettingsViewFactory();
}
