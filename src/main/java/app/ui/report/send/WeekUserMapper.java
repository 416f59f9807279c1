/*
 * First step of the report-sending chain. For each week it fetches the user from the view model's
 * preferences repository, then continues with a UserEmailMapper built for that week. The username
 * set here is carried down the chain as the email recipient.
 */
package app.ui.report.send;

import app.data.model.Week;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeekUserMapper implements Function<Week, Observable<?>> {

    public final WeekViewModel parent;
    public final String username;

    @Override
    @NotNull
    public Observable<?> apply(@NotNull Week week) {
        Intrinsics.checkParameterIsNotNull(week, "week");
        // get the user, then export the week and send it by email
        return this.parent.getPreferencesRepository().getUser()
                .flatMap(new UserEmailMapper(this, week));

    }

    public WeekUserMapper(WeekViewModel parent, String username) {
        this.parent = parent;
        this.username = username;
    }
}
