/*
 * Member injector type for CalendarActivity; AppComponentImpl.CalendarBuilder extends its nested
 * builder.
 */
package app.di;

import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;

public interface CalendarActivityComponent extends dagger.android.AndroidInjector<CalendarActivity> {

    public abstract class CalendarActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<CalendarActivity> {
    }
}
