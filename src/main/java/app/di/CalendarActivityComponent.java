package app.di;

import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;

/**
 * Component for CalendarActivity, implemented by CalendarSubcomponentImpl and CalendarBuilder in
 * AppComponentImpl.
 */
public interface CalendarActivityComponent extends d.b.a_2<CalendarActivity> {

    public abstract class CalendarActivityComponentBuilder extends d.b.a_2.a_3<CalendarActivity> {
    }
}
