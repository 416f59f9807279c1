package app.widget;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.data.model.InOut;
import app.data.rx.TimeRepository;

import b.x.x;

import com.mivonia.smalltime.R;

import e.b.e_2;
import e.b.i.c_2;

import g.m.c.h_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the widget's list of today's in/out records.
 */
public final class TimeWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Used when set; otherwise every tick builds its own repository.
     */
    public static TimeRepository sharedRepository;
    public final Context context;

    public final e.b.g.a_2 disposables;
    /**
     * Replaced by the per-second reload and read by getCount and getViewAt.
     */
    public List<InOut> rows = new ArrayList<>();

    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * Every row uses the same layout.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public boolean hasStableIds() {
        return true;
    }

    public void onDataSetChanged() {
    }

    public TimeWidgetViewsFactory(Context context) {
        if (context != null) {
            this.context = context;
            this.disposables = new e.b.g.a_2();
            return;
        }
        h_2.a("context");
        throw null;
    }

    public int getCount() {
        return this.rows.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public void onCreate() {
        e.b.g.a_2 disposables = this.disposables;
        // Initial delay and period are both 1000 ms; the max with 0 keeps them from going
        // negative.
        long j = 1000;
        long max = Math.max(0, j);
        long max2 = Math.max(0, j);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        e_2 scheduler = e.b.l.b_2.a();
        e.b.j.b.b_2.a(timeUnit, "unit is null");
        e.b.j.b.b_2.a(scheduler, "scheduler is null");
        // reload today's records once per second
        disposables.b(x.a(new e.b.j.e.a.e_2(max, max2, timeUnit, scheduler)).b().a(new c_2() {
            public Object a(Object obj) {
                e.b.l.c_2 tick = (e.b.l.c_2) obj;
                if (tick == null) {
                    h_2.a("it");
                    throw null;
                }
                Calendar instance = Calendar.getInstance();
                TimeRepository timeRepository = TimeWidgetViewsFactory.sharedRepository;
                if (timeRepository == null) {
                    timeRepository = new TimeRepository(TimeWidgetViewsFactory.this.context);
                }
                // Calendar fields 3 and 7 are WEEK_OF_YEAR and DAY_OF_WEEK.
                return timeRepository.getDay2(instance.get(3), instance.get(7)).a(new DayRowsMapper(this, tick));
            }
        }).b(e.b.l.b_2.b()).a(e.b.f.a.a_2.a()).a());
    }

    /**
     * The position must be within rows, or get throws.
     */
    public RemoteViews getViewAt(int i) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.in_out_widget_row);
        InOut inOut = this.rows.get(i);
        remoteViews.setTextViewText(R.id.in, formatTime(inOut.iTime));
        String str = "";
        // An open record (oTime 0) shows an empty out time, and a zero total shows empty as well.
        String formatTime = inOut.oTime == 0 ? str : formatTime(inOut.oTime);
        if (inOut.total != 0) {
            str = formatTime(inOut.total);
        }
        remoteViews.setTextViewText(R.id.out, formatTime);
        remoteViews.setTextViewText(R.id.total, str);
        return remoteViews;
    }

    public void onDestroy() {
        if (!this.disposables.Q5) {
            this.disposables.b();
        }
        // Emptying rows makes getCount report 0 after teardown.
        this.rows.clear();
    }

    /**
     * Same format as the week screen, e.g. 45000 gives "12:30".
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
