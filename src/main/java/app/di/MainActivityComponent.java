package app.di;

import com.mivonia.smalltime.modules.main.ui.MainActivity;

/**
 * Component for MainActivity, implemented by MainSubcomponentImpl and MainBuilder in
 * AppComponentImpl.
 */
public interface MainActivityComponent extends d.b.a_2<MainActivity> {
    abstract class MainActivityComponentBuilder extends d.b.a_2.a_3<MainActivity> {}
}
