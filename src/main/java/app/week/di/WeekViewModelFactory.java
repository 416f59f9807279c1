package app.week.di;

public final class WeekViewModelFactory implements d.c.b_2 {
    public static final WeekViewModelFactory INSTANCE = new WeekViewModelFactory();

    public WeekViewModel get() {
        return new WeekViewModel();
    }
}
