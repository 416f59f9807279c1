/*
 * Middle step of the report-sending chain. For the user read from preferences, it exports the
 * stored week's timesheet through the view model's exporter, then passes each resulting file to
 * EmailFileMapper.
 */
package app.ui.report.send;

import app.data.model.Week;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UserEmailMapper<T, R> implements Function<String, Observable<?>>{

    @Override
    public Observable<?> apply(String user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        return this.weekMapper.parent
                .getTimesheetExporter()
                .exportTimesheet(this.week, user)
                .flatMap(new EmailFileMapper(this));
    }

    public final WeekUserMapper weekMapper;
    public final Week week;

    public UserEmailMapper(WeekUserMapper weekMapper, Week week) {
        this.weekMapper = weekMapper;
        this.week = week;
    }
}
