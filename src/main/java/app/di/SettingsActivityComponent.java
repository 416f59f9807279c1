/*
 * Member injector type for SettingsActivity; AppComponentImpl.SettingsBuilder extends its builder.
 */
package app.di;

import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;

public interface SettingsActivityComponent extends dagger.android.AndroidInjector<SettingsActivity> {

    abstract class SettingsActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<SettingsActivity> {}
}
