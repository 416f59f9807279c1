/*
 * Decides whether the settings step saves the user. It holds a username given at construction. For
 * each incoming user value, it calls LoginPresenter.persistUser with the user and the username,
 * but only when both are non-empty and not just whitespace; the Observable that persistUser
 * returns becomes the result. In every other case it posts an OK result to the presenter's events
 * and emits an empty string.
 */
package app.ui.settings.presenter;

import app.login.model.Destination;
import app.login.model.Result;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UsernameValidationMapper<T, R> implements Function<Object, Observable<?>> {

    // saves both values again when both are filled in, otherwise just reports OK
    @Override
    @NotNull
    public Observable<?> apply(@NotNull Object user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        CharSequence charSequence = this.username;
        // The checks run in order: username non-null and non-empty, username not blank, user
        // non-empty, user not blank. The first failure falls through to the OK branch. For
        // example, a username of two spaces passes the length check but fails the blank check.
        boolean valid = charSequence != null && charSequence.length() > 0;
        if (valid) {
            charSequence = this.username;
            CharSequence it = charSequence;
            valid = !StringsKt.isBlank(it);
            if (valid) {
                // The user value is cast to CharSequence, so a value of any other type throws
                // ClassCastException here.
                charSequence = (CharSequence)user;
                it = charSequence;
                valid = charSequence.length() > 0;
                if (valid) {
                    charSequence = (CharSequence)user;
                    it = charSequence;
                    valid = !StringsKt.isBlank(it);
                    if (valid) {
                        LoginPresenter loginPresenter = this.presenter;
                        String username = this.username;
                        Intrinsics.checkExpressionValueIsNotNull(username, "username");
                        // persistUser takes the incoming user first and the stored username
                        // second.
                        return loginPresenter.persistUser((String)user, username);
                    }
                }
            }
        }

        this.presenter.getEvents().postValue(new Result.Successful(Destination.OK));
        return Observable.just("");
    }

    public UsernameValidationMapper(LoginPresenter presenter, String username) {
        super();
        this.presenter = presenter;
        this.username = username;
    }

    public final LoginPresenter presenter;
    public final String username;
}
