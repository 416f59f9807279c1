/*
 * Checks the location rules end to end on the repository and context from TimeTestBase.
 * LocatorService gets fixes around a unit-square office area, and OperationRecorder is applied at
 * chosen times to one seeded entry. MapsPresenter is rebuilt from hand-written CornerPrefs, and
 * MapsRouter is run with no activity. Background work runs on a swapped RxJava io scheduler or is
 * blocked on, and await polls for the expected result.
 */
package app.location;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;

import app.data.TimeTestBase;
import app.data.model.Day;
import app.data.model.InOut;
import app.data.model.Week;
import app.data.rx.OperationRecorder;
import app.data.rx.TimeRepository.LastOperation;
import app.location.distance.MapsPresenter;
import app.location.distance.MapsPresenter.ScreenState;
import app.location.prefs.TrackingPreferences;
import app.login.model.Destination;
import app.maps.router.MapsRouter;
import app.map.prefs.CornerPrefs;

import com.google.android.gms.maps.model.LatLng;
import com.mivonia.smalltime.modules.locator.service.LocatorService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LocationRulesTest extends TimeTestBase {

    /**
     * Makes a Location with only latitude and longitude set, enough to place a fix inside or
     * outside the test area.
     */
    private static Location at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    private List<InOut> today() {
        return entries(week, day);
    }

    @Test
    public void aFixInsideThePolygonChecksInAndOneOutsideChecksOut() {
        // Every io task now goes to one shared thread, so the work from the two updates runs one
        // after another in the order sent.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        LocatorService s = Robolectric.buildService(LocatorService.class).create().get();
        LocatorService.Companion.setOfficeLocation(null);
        // Office settings are static companion state shared across tests; this square spans 0 to 1
        // in both axes and is cleared again at the end.
        LocatorService.Companion.getOfficeArea().addAll(Arrays.asList(new LatLng(0, 0), new LatLng(0, 1), new LatLng(1, 1), new LatLng(1, 0)));
        s.onLocationUpdate(at(0.5, 0.5), false);
        await(() -> today().size() == 1);
        // Longitude 1.5 is past the square's edge at 1, so this fix lies outside and should close
        // the entry.
        s.onLocationUpdate(at(0.5, 1.5), false);
        await(() -> today().get(0).oTime > 0);
        LocatorService.Companion.getOfficeArea().clear();
    }

    @Test
    public void checkingInWithinFiveMinutesOfTheLastCheckOutReopensThatEntry() {
        Week w = repo.checkWeek(week).subscribeOn(Schedulers.io()).blockingFirst();
        Day d = w.days.get(0);
        d.inOuts.add(new InOut(0, 100, 1000, 900));
        // 1300 is 300 after the seeded entry's 1000; checking in here is expected to reopen that
        // entry, zeroing oTime and total, rather than add a new one.
        assertTrue(new OperationRecorder(repo, 1300).apply(Arrays.asList(w, 0, LastOperation.OUT)).subscribeOn(Schedulers.io()).blockingGet());
        assertArrayEquals(new long[]{1, 0, 0}, new long[]{d.inOuts.size(), d.inOuts.get(0).oTime, d.inOuts.get(0).total});
        new OperationRecorder(repo, 1500).apply(Arrays.asList(w, 0, LastOperation.IN)).subscribeOn(Schedulers.io()).blockingGet();
        // Checking out at 1500 gives total 1400, that is 1500 minus the entry's 100.
        assertArrayEquals(new long[]{1500, 1400}, new long[]{d.inOuts.get(0).oTime, d.inOuts.get(0).total});
        new OperationRecorder(repo, 1801).apply(Arrays.asList(w, 0, LastOperation.OUT)).subscribeOn(Schedulers.io()).blockingGet();
        // 1801 is 301 after the 1500 check-out, so this check-in is expected to make a second
        // entry for the day.
        assertEquals(2, entries(week, d.dayDate).size());
        // Any argument other than the week, day index and operation list is expected to give
        // false.
        assertFalse(new OperationRecorder(repo, 1900).apply(kotlin.Unit.INSTANCE).blockingGet());
    }

    /**
     * Rewrites the preferences from scratch with distance 100 and period 5, and saves the first
     * corners of a three-point triangle. It then waits until the new presenter publishes a state.
     */
    private MapsPresenter restored(boolean enabled, int corners) {
        CornerPrefs p = new CornerPrefs(app);
        SharedPreferences prefs = p.prefs;
        prefs.edit().clear().putBoolean("location", enabled).putInt("distance", 100).putLong("period", 5).commit();
        // Only the no-corner case gets a saved centre point, so it can come back as a distance
        // setup.
        if (corners == 0) {
            p.putDouble(prefs, "lat", 45.0);
            p.putDouble(prefs, "long", 9.0);
        }
        p.saveCorners(Arrays.asList(new LatLng(0, 0), new LatLng(0, 1), new LatLng(1, 1)).subList(0, corners));
        TrackingPreferences t = new TrackingPreferences();
        t.preferences = p;
        MapsPresenter m = new MapsPresenter(t);
        m.observeLocationEnabledState();
        await(() -> m.getStateLiveData().getValue() != null);
        return m;
    }

    @Test
    public void savedStateIsRestoredOrClearedWhenTrackingIsOffOrTheAreaIsTooSmall() {
        // Trampoline runs any io-scheduled work on the calling thread instead of a pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MapsPresenter m = restored(true, 0);
        assertEquals(ScreenState.DISTANCE_SELECTED, m.getStateLiveData().getValue());
        assertEquals(100, (int) m.getDistanceLiveData().getValue());
        assertEquals(5, (long) m.getPeriodLiveData().getValue());
        assertEquals(ScreenState.AREA_SELECTED, restored(true, 3).getStateLiveData().getValue());
        // Two corners are too few to make an area, so the state falls back to disabled.
        assertEquals(ScreenState.LOCATION_DISABLED, restored(true, 2).getStateLiveData().getValue());
        assertEquals(ScreenState.LOCATION_DISABLED, restored(false, 0).getStateLiveData().getValue());
        // Each restored call clears the preferences first, so these checks see only what the last,
        // tracking-off case left behind.
        SharedPreferences prefs = new CornerPrefs(app).prefs;
        assertFalse(prefs.contains("lat") || prefs.contains("distance") || prefs.contains("period"));
    }

    @Test
    public void mapsRouterAnswersAfterItsScreenIsGone() {
        MapsRouter router = new MapsRouter();
        // A weak reference to null means the router finds no activity, yet it must still answer.
        router.activityRef = new WeakReference<>(null);
        assertEquals(Destination.MAPS_ACTIVITY, router.openMapsActivity(true).getSuccess());
    }
}
