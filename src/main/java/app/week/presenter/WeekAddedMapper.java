/*
 * Stateless flatMap step, shared through INSTANCE, that rewraps a Boolean as a one-item Observable
 * and throws a null-check exception on null input.
 */
package app.week.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class WeekAddedMapper<T, R> implements Function {
    public static final WeekAddedMapper INSTANCE = new WeekAddedMapper<>();

    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return Observable.just(bool);
        }
        Intrinsics.checkParameterIsNotNull(bool, "added");
        throw null;
    }
}
