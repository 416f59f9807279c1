/*
 * Member injector type for MainActivity; AppComponentImpl.MainBuilder extends its builder.
 */
package app.di;

import com.mivonia.smalltime.modules.main.ui.MainActivity;

public interface MainActivityComponent extends dagger.android.AndroidInjector<MainActivity> {
    abstract class MainActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<MainActivity> {}
}
