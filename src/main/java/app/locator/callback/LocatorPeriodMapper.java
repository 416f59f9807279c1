/*
 * Takes a locator period in minutes and emits it again unchanged as a one-item Observable. Before
 * that, when the period is positive, it pushes the period to LocatorService as the new update
 * interval.
 */
package app.locator.callback;

import com.mivonia.smalltime.modules.locator.service.LocatorService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LocatorPeriodMapper<T, R> implements Function<Long, Observable<?>> {

    public static final LocatorPeriodMapper INSTANCE = new LocatorPeriodMapper();

    @Override
    @NotNull
    public Observable<?> apply(@NotNull Long period) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        // Zero or negative periods leave the interval as it was. For example, 5 minutes becomes 5
        // * 60 * 1000 = 300000 ms.
        if (period > 0) {
            // period is in minutes, the service takes milliseconds
            LocatorService.updateInterval(period * 60 * 1000);
        }
        return Observable.just(period);
    }
}
