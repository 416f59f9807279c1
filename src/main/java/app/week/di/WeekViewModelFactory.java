/*
 * Dagger factory singleton whose get builds a new WeekViewModel on every call.
 */
package app.week.di;

public final class WeekViewModelFactory implements dagger.internal.Factory {
    public static final WeekViewModelFactory INSTANCE = new WeekViewModelFactory();

    public WeekViewModel get() {
        return new WeekViewModel();
    }
}
