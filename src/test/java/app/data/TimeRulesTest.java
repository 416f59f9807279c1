/*
 * Checks the repository's time rules directly, without screens. It covers how recordOperation
 * alternates check-in and check-out, how a missing week is created, what a nonexistent day does,
 * and how the exported week total is summed. All calls go through TimeTestBase's blocking helpers,
 * so each assertion sees the database after the write.
 */
package app.data;

import static org.junit.Assert.*;

import app.data.model.Day;
import app.data.model.InOut;
import app.data.model.Week;
import app.timesheet.export.TimesheetExporter;

import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class TimeRulesTest extends TimeTestBase {
    @Test
    public void recordOperationTogglesAndKeepsARunningTotal() {
        // Odd calls open an entry with oTime 0 and even calls close it. The totals run on through
        // the day: 400 - 100 = 300, then 1100 - 1000 = 100 added to 300 gives 400.
        assertTrue(record(week, 2, 100));
        assertEquals(0, entries(week, 2).get(0).oTime);
        record(week, 2, 400);
        record(week, 2, 1000);
        record(week, 2, 1100);
        List<InOut> e = entries(week, 2);
        assertEquals(2, e.size());
        assertArrayEquals(new long[]{100, 400, 300, 1000, 1100, 400},
                new long[]{e.get(0).iTime, e.get(0).oTime, e.get(0).total, e.get(1).iTime, e.get(1).oTime, e.get(1).total});
    }

    @Test
    public void aNewWeekIsStoredWithSevenDaysAndKeepsItsFirstRecord() {
        // checkWeek stores a missing week, so it gets a generated id and seven days, the first
        // being day 2 and the last day 1 in Calendar numbering (Monday first, Sunday last).
        Week w = repo.checkWeek(week).subscribeOn(Schedulers.io()).blockingFirst();
        assertNotEquals(0, w.id);
        assertEquals(7, w.days.size());
        assertEquals(2, w.days.get(0).dayDate);
        assertEquals(1, w.days.get(6).dayDate);
        // Recording into a week that isn't stored yet creates it on the way and still keeps this
        // first check-in.
        assertTrue(record(week + 1, 3, 50));
        assertEquals(50, entries(week + 1, 3).get(0).iTime);
    }

    @Test
    public void aDayNotFoundRecordsNothing() {
        // Day 9 is outside Calendar's 1-7 range: it has no entries, the last-operation query
        // yields Unit instead of an entry, and recordOperation returns false.
        assertTrue(repo.getEntries(week, 9).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        assertEquals(Unit.INSTANCE, repo.getLastOperation(week, 9).subscribeOn(Schedulers.io()).blockingGet());
        assertFalse(record(week, 9, 10));
    }

    @Test
    public void weekTotalTakesEachDaysLastClosedTotal() throws Exception {
        ArrayList<Day> days = new ArrayList<>();
        // Only each day's last closed entry counts. Monday ends with an open entry (out 0), so its
        // 3600 is used; Tuesday's lone entry adds 0; Wednesday ends with 1860. 3600 + 1860 = 5460
        // s = 91 min = 01:31, in row 8 after five entry rows.
        days.add(new Day(0, 2, 1, "Monday", new ArrayList<>(Arrays.asList(new InOut(0, 0, 3600, 3600), new InOut(0, 7200, 0, 0)))));
        days.add(new Day(0, 3, 1, "Tuesday", new ArrayList<>(Arrays.asList(new InOut(0, 0, 0, 0)))));
        days.add(new Day(0, 4, 1, "Wednesday", new ArrayList<>(Arrays.asList(new InOut(0, 0, 60, 60), new InOut(0, 120, 1920, 1860)))));
        java.io.File f = new TimesheetExporter(app).exportTimesheet(new Week(1, week, days), "Ann").blockingFirst();
        assertEquals("01:31", new XSSFWorkbook(new FileInputStream(f)).getSheetAt(0).getRow(8).getCell(4).getStringCellValue());
    }
}
