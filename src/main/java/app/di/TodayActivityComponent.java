/*
 * Member injector type for TodayActivity; AppComponentImpl.TodayBuilder extends its builder.
 */
package app.di;

import com.mivonia.smalltime.modules.today.ui.TodayActivity;

public interface TodayActivityComponent extends dagger.android.AndroidInjector<TodayActivity> {

    abstract class TodayActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<TodayActivity> {}
}
