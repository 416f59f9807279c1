package app.di;

import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;

/**
 * Component for SettingsActivity, implemented by SettingsSubcomponentImpl and SettingsBuilder in
 * AppComponentImpl.
 */
public interface SettingsActivityComponent extends d.b.a_2<SettingsActivity> {

    abstract class SettingsActivityComponentBuilder extends d.b.a_2.a_3<SettingsActivity> {}
}
