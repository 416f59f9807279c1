/*
 * Exercises the time-tracking screens and the timesheet export against the fresh database from
 * TimeTestBase. The activity tests click real buttons, wait with await until asynchronous database
 * work reaches the UI, then read stored entries back through entries(). The export tests build
 * Week and Day models by hand, run TimesheetExporter and open the written .xlsx with Apache POI to
 * check individual cells. Schedulers keep their defaults here, so each check after an action goes
 * through await rather than a single looper idle.
 */
package app.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.widget.CalendarView;

import app.data.model.Day;
import app.data.model.InOut;
import app.data.model.Week;
import app.location.prefs.TrackingPreferences;
import app.login.model.Result;
import app.map.prefs.CornerPrefs;
import app.ui.report.send.WeekViewModel;
import app.timesheet.export.TimesheetExporter;

import com.mivonia.smalltime.R;
import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;
import com.mivonia.smalltime.modules.today.ui.TodayActivity;
import com.mivonia.smalltime.modules.widgets.InOutWidget;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class TimeJobsTest extends TimeTestBase {
    @Test
    public void todayButtonRecordsCheckInThenCheckOut() {
        TodayActivity a = Robolectric.buildActivity(TodayActivity.class).setup().get();
        // Waits for the title text so the screen has loaded today's state before the first click.
        await(() -> a.getBinding().title.getText().length() > 0);
        a.getBinding().button.performClick();
        // The first click is a check-in: one open entry appears and the button switches to the
        // exit label. The second click closes that same entry instead of adding a row.
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals(a.getString(R.string.exit_label), a.getBinding().button.getText().toString());
        a.getBinding().button.performClick();
        await(() -> a.getString(R.string.enter_label).equals(a.getBinding().button.getText().toString()));
        InOut e = entries(week, day).get(0);
        // total must equal out minus in, and the row count of 1 confirms the check-out updated the
        // open entry.
        assertTrue(e.oTime > 0 && e.total == e.oTime - e.iTime);
        assertEquals(1, entries(week, day).size());
        // Recording also broadcasts APPWIDGET_UPDATE to InOutWidget so the button widget shows the
        // new state.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())
                && InOutWidget.class.getName().equals(i.getComponent().getClassName())));
    }

    @Test
    public void calendarListsAPickedDayAndSendsItsWeek() {
        // Yesterday is used so the picked day differs from the screen's default selection.
        // Recording 3600 then 7200 seconds makes one closed entry (in, then out).
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        int w = c.get(Calendar.WEEK_OF_YEAR), d = c.get(Calendar.DAY_OF_WEEK);
        record(w, d, 3600);
        record(w, d, 7200);
        // The office_tracker preferences supply the address the week is sent to and the name for
        // the sheet.
        app.getSharedPreferences("office_tracker", 0).edit().putString("username", "ann@x.org").putString("user", "Ann").commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        await(() -> a.getViewModel().getSelectedDay().getValue() != null);
        CalendarView cv = a.getBinding().calendar;
        // The date-change listener sits in a private field of CalendarView's delegate; it is
        // fetched by reflection and called directly to mimic a user picking the date.
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cv, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(cv, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        await(() -> a.adapter.getItemCount() == 1);
        a.getBinding().sendWeek.performClick();
        // A one-element array lets the lambda keep the unwrapped target; the chooser carries the
        // email intent in EXTRA_INTENT, and other started activities are skipped while polling.
        Intent[] chooser = new Intent[1];
        await(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && Intent.ACTION_CHOOSER.equals(i.getAction())) chooser[0] = i.getParcelableExtra(Intent.EXTRA_INTENT);
            return chooser[0] != null;
        });
        assertArrayEquals(new String[]{"ann@x.org"}, chooser[0].getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri uri = chooser[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is a file-provider URI named FORM_ plus the week number, for example week
        // 12 gives FORM_12.xlsx.
        assertEquals("content://com.mivonia.smalltime.fileprovider/excel/FORM_" + w + ".xlsx", uri.toString());
    }

    @Test
    public void aWeekThatCannotBeWrittenEndsInAnError() throws Exception {
        app.getSharedPreferences("office_tracker", 0).edit().putString("username", "ann@x.org").putString("user", "Ann").commit();
        // A plain file stands where the exporter expects its files folder, so anything it tries to
        // create under that folder fails. The ContextWrapper returns it from getFilesDir for the
        // exporter only.
        File notAFolder = new File(app.getFilesDir(), "full");
        assertTrue(notAFolder.createNewFile());
        TrackingPreferences prefs = new TrackingPreferences();
        // The preferences field is set directly so the view model reads the seeded email and name.
        prefs.preferences = new CornerPrefs(app);
        WeekViewModel vm = new WeekViewModel(repo, prefs, new TimesheetExporter(new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return notAFolder;
            }
        }));
        vm.exportToEmail();
        // The failure must arrive on the events LiveData as Result.Error instead of being thrown.
        await(() -> vm.getEvents().getValue() instanceof Result.Error);
    }

    @Test
    public void weeklyExportFillsTheTemplate() throws Exception {
        ArrayList<Day> days = new ArrayList<>();
        // Times are in seconds: Monday's entries 3600-7200 and 10800-14400 read 01:00-02:00
        // (01:00) and 03:00-04:00 (02:00). The third argument is the day's date in milliseconds,
        // three and five days after the epoch.
        days.add(new Day(0, 2, 86400000L * 3, "Monday", new ArrayList<>(Arrays.asList(new InOut(0, 3600, 7200, 3600), new InOut(0, 10800, 14400, 7200)))));
        // Tuesday has no entries and yields no row, so Wednesday's row follows Monday's directly.
        days.add(new Day(0, 3, 0, "Tuesday", new ArrayList<>()));
        days.add(new Day(0, 4, 86400000L * 5, "Wednesday", new ArrayList<>(Arrays.asList(new InOut(0, 3600, 5400, 1800)))));
        File f = new TimesheetExporter(app).exportTimesheet(new Week(1, 12, days), "Ann").blockingFirst();
        assertEquals("FORM_12.xlsx", f.getName());
        Sheet s = new XSSFWorkbook(new FileInputStream(f)).getSheetAt(0);
        // The name sits in row 0, column 3. Entry rows start at row 3 with date, in, out and
        // total; a day's second entry leaves the date cell blank.
        assertEquals("Ann", s.getRow(0).getCell(3).getStringCellValue());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        String[][] rows = {{fmt.format(86400000L * 3), "01:00", "02:00", "01:00"}, {"", "03:00", "04:00", "02:00"}, {fmt.format(86400000L * 5), "01:00", "01:30", "00:30"}};
        for (int r = 0; r < 3; r++) {
            Row row = s.getRow(3 + r);
            for (int c = 0; c < 4; c++) assertEquals(rows[r][c], row.getCell(c).getStringCellValue());
        }
        // The week total goes in the row right after the entries. It adds each day's last total:
        // Monday 02:00 plus Wednesday 00:30 gives 02:30, not the 03:00 sum of Monday's two
        // entries.
        assertEquals("02:30", s.getRow(6).getCell(4).getStringCellValue());
    }
}
