/*
 * Supplies rows for a home-screen collection widget showing today's in/out records. onCreate
 * starts a one-second interval on the computation scheduler. On each tick, today's records are
 * looked up by week of year and day of week, through the shared repository or a new one built from
 * the context, and the result and the tick are handed to WidgetUpdater. getCount and getViewAt
 * read rows, rendering each record as in, out and total times, and onDestroy disposes the interval
 * and empties rows.
 */
package app.widget;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.data.model.InOut;
import app.data.rx.TimeRepository;

import com.mivonia.smalltime.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TimeWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * When set, this repository is reused by every factory; while it is null, each tick builds its
     * own TimeRepository.
     */
    public static TimeRepository sharedRepository;
    public final Context context;

    public final CompositeDisposable disposables;
    /**
     * Records backing the list; it starts empty, so getCount is 0 until it is filled.
     */
    public List<InOut> rows = new ArrayList<>();

    public RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Reloading is driven by the interval started in onCreate rather than by this callback.
     */
    public void onDataSetChanged() {
    }

    public TimeWidgetViewsFactory(Context context) {
        if (context != null) {
            this.context = context;
            this.disposables = new CompositeDisposable();
            return;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }

    public int getCount() {
        return this.rows.size();
    }

    public long getItemId(int i) {
        return i;
    }

    public void onCreate() {
        CompositeDisposable disposables = this.disposables;
        long j = 1000;
        // The initial delay and the period are both 1000 ms, clamped so they are never negative.
        long max = Math.max(0, j);
        long max2 = Math.max(0, j);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(timeUnit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // reload today's records once per second
        disposables.add(RxJavaPlugins.onAssembly(new ObservableInterval(max, max2, timeUnit, scheduler)).timeInterval().flatMap(new Refresher() {
            public Observable<?> apply(Object obj) {
                // timeInterval wraps each tick in a Timed, which is passed on to WidgetUpdater
                // together with the day's records.
                Timed tick = (Timed) obj;
                if (tick == null) {
                    Intrinsics.checkParameterIsNotNull(tick, "it");
                    throw null;
                }
                Calendar instance = Calendar.getInstance();
                TimeRepository timeRepository = TimeWidgetViewsFactory.sharedRepository;
                if (timeRepository == null) {
                    timeRepository = new TimeRepository(TimeWidgetViewsFactory.this.context);
                }
                // Week and day numbers come from the default Calendar, so the day-of-week
                // numbering and week boundaries follow the device locale.
                return timeRepository.getDay(instance.get(Calendar.WEEK_OF_YEAR), instance.get(Calendar.DAY_OF_WEEK)).flatMap(new WidgetUpdater(this, tick));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /** Each tick's reload; WidgetUpdater reaches the factory through it. */
    public abstract class Refresher implements Function<Object, Observable<?>> {
        public final TimeWidgetViewsFactory factory = TimeWidgetViewsFactory.this;
    }

    public RemoteViews getViewAt(int i) {
        // Renders one row: the in time always, the out time left blank while the record is open
        // (oTime 0), and the total left blank when it is zero.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.in_out_widget_row);
        InOut inOut = this.rows.get(i);
        remoteViews.setTextViewText(R.id.in, formatTime(inOut.iTime));
        String totalText = "";
        String outText = inOut.oTime == 0 ? totalText : formatTime(inOut.oTime);
        if (inOut.total != 0) {
            totalText = formatTime(inOut.total);
        }
        remoteViews.setTextViewText(R.id.out, outText);
        remoteViews.setTextViewText(R.id.total, totalText);
        return remoteViews;
    }

    public void onDestroy() {
        // Disposing stops the interval so no further repository reads run, and clearing rows drops
        // getCount to 0.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        this.rows.clear();
    }

    /**
     * Uses the same hours:minutes formatting as WeekPresenter.formatTime; for example, 3725
     * seconds gives "01:02".
     */
    public final String formatTime(long j) {
        long j2 = j / 3600;
        long j3 = (j - (3600 * j2)) / 60;
        StringBuilder sb = new StringBuilder();
        sb.append(j2 < 10 ? "0" : "");
        sb.append(String.valueOf(j2));
        sb.append(':');
        StringBuilder sb2 = new StringBuilder();
        sb2.append(j3 < 10 ? "0" : "");
        sb2.append(String.valueOf(j3));
        sb.append(sb2.toString());
        return sb.toString();
    }
}
