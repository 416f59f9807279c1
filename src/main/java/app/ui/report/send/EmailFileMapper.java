/*
 * Last step of the report-sending chain. It takes the exported timesheet file and emails it
 * through the navigator of the WeekViewModel, reached via UserEmailMapper and WeekUserMapper. It
 * then posts an OK result to the view model's events and emits the week the chain started with.
 */
package app.ui.report.send;

import app.login.model.Destination;
import app.login.model.Result;
import app.ui.report.email.ReportEmailSender;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmailFileMapper<T, R> implements Function<File, Observable<?>> {

    public final UserEmailMapper userMapper;

    @Override
    @NotNull
    public Observable<?> apply(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        // The navigator is cast to ReportEmailSender, so this step only works when the view
        // model's navigator is one.
        ReportEmailSender sender = (ReportEmailSender)this.userMapper.weekMapper.parent.getNavigator();
        // The recipient is the username given to WeekUserMapper, not the user read from
        // preferences in UserEmailMapper.
        String email = this.userMapper.weekMapper.username;
        Intrinsics.checkExpressionValueIsNotNull(email, "email");
        sender.sendReport(email, file);
        this.userMapper.weekMapper.parent.getEvents().postValue(new Result.Successful(Destination.OK));
        return Observable.just(this.userMapper.week);
    }

    public EmailFileMapper(UserEmailMapper userMapper) {
        super();
        this.userMapper = userMapper;
    }

}
