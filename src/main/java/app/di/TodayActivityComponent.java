package app.di;

import com.mivonia.smalltime.modules.today.ui.TodayActivity;

/**
 * Component for TodayActivity, implemented by TodaySubcomponentImpl and TodayBuilder in
 * AppComponentImpl.
 */
public interface TodayActivityComponent extends d.b.a_2<TodayActivity> {

    abstract class TodayActivityComponentBuilder extends d.b.a_2.a_3<TodayActivity> {}
}
