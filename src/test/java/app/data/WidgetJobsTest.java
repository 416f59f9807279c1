/*
 * Checks both home-screen widgets through ShadowAppWidgetManager: the in/out button widget and the
 * today widget with its list of entries. Widgets are created, then their inflated views are read
 * and clicked. Updates arrive asynchronously, so each check waits through await. asked() spots the
 * broadcast one widget sends the other after a tap, matching the extra key and the target provider
 * class.
 */
package app.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.mivonia.smalltime.R;
import com.mivonia.smalltime.modules.widgets.InOutTodayWidget;
import com.mivonia.smalltime.modules.widgets.InOutWidget;
import com.mivonia.smalltime.modules.widgets.WidgetService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetJobsTest extends TimeTestBase {
    private boolean asked(Class<?> provider, String extra) {
        // True if any broadcast so far targeted the given provider class and carried the extra.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.hasExtra(extra) && provider.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void inOutWidgetShowsTheNextActionAndATapRecordsItOnceForEveryInstance() {
        // Schedulers.single runs all io work on one thread in submission order.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        ShadowAppWidgetManager m = shadowOf(AppWidgetManager.getInstance(app));
        int id = m.createWidget(InOutWidget.class, R.layout.in_out_button);
        int other = m.createWidget(InOutWidget.class, R.layout.in_out_button);
        ImageView icon = m.getViewFor(id).findViewById(R.id.icon);
        // The icon turns visible once state has loaded; with no entry yet it must show the
        // check-in drawable.
        await(() -> icon.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_in, shadowOf(icon.getDrawable()).getCreatedFromResId());
        m.getViewFor(id).findViewById(R.id.widget_root).performClick();
        // One tap records exactly one entry and notifies the today widget with the today_widget
        // extra.
        await(() -> entries(week, day).size() == 1 && asked(InOutTodayWidget.class, "today_widget"));
        // Both instances must switch to the check-out icon, so the refresh reaches every widget
        // id; the entry stays open with oTime 0.
        for (int each : new int[]{id, other}) {
            await(() -> shadowOf(((ImageView) m.getViewFor(each).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId() == R.drawable.ic_out);
        }
        assertEquals(0, entries(week, day).get(0).oTime);
    }

    @Test
    public void todayWidgetListsTodaysEntries() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        // Two records make one closed entry from 01:00 to 02:00, so the next action shown is the
        // enter label.
        record(week, day, 3600);
        record(week, day, 7200);
        ShadowAppWidgetManager m = shadowOf(AppWidgetManager.getInstance(app));
        int id = m.createWidget(InOutTodayWidget.class, R.layout.in_out_today_widget);
        m.createWidget(InOutTodayWidget.class, R.layout.in_out_today_widget);
        TextView subtitle = m.getViewFor(id).findViewById(R.id.subtitle);
        await(() -> subtitle.getText().length() > 0);
        // The subtitle starts with the day of the month followed by a comma and space.
        assertTrue(subtitle.getText().toString().startsWith(now.get(java.util.Calendar.DAY_OF_MONTH) + ", "));
        assertEquals(app.getString(R.string.enter_label), ((TextView) m.getViewFor(id).findViewById(R.id.button)).getText().toString());
        // The list rows come from WidgetService's factory: onCreate starts loading, getCount is
        // polled until the entry arrives, and the row is inflated to read its text views.
        RemoteViewsService.RemoteViewsFactory f = Robolectric.setupService(WidgetService.class).onGetViewFactory(new Intent());
        f.onCreate();
        await(() -> f.getCount() == 1);
        View row = f.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("01:00 02:00 01:00", ((TextView) row.findViewById(R.id.in)).getText() + " "
                + ((TextView) row.findViewById(R.id.out)).getText() + " " + ((TextView) row.findViewById(R.id.total)).getText());
        f.onDestroy();
        // Tapping the today widget's button opens a second entry and notifies the button widget
        // with the button_widget extra.
        m.getViewFor(id).findViewById(R.id.button).performClick();
        await(() -> entries(week, day).size() == 2 && asked(InOutWidget.class, "button_widget"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, entries(week, day).get(1).oTime);
    }
}
