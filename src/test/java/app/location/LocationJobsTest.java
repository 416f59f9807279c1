/*
 * Covers location-based tracking from start to finish: picking an office point or polygon on the
 * map screen, saving it with distance and period in settings, the locator service that records
 * check-in and check-out from fixes, and the receiver that restarts the service. Map and settings
 * results are delivered by hand with receiveResult, and fixes are injected through the
 * LocationManager shadow. Stored state is read back from CornerPrefs and from the entries in
 * TimeTestBase's fresh database. serialIo makes io single-threaded and grants fine location before
 * any screen is built.
 */
package app.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.data.TimeTestBase;
import app.data.model.InOut;
import app.databinding.SettingsBinding;
import app.location.distance.MapsPresenter;
import app.login.model.Result;
import app.location.distance.MapsPresenter.ScreenState;
import app.locator.service.LocatorState;
import app.map.prefs.CornerPrefs;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mivonia.smalltime.R;
import com.mivonia.smalltime.modules.locator.receiver.LocatorBroadcastReceiver;
import com.mivonia.smalltime.modules.locator.service.LocatorService;
import com.mivonia.smalltime.modules.main.ui.MainActivity;
import com.mivonia.smalltime.modules.map.ui.MapsActivity;
import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import util.tracking.ServiceTracker;

public class LocationJobsTest extends TimeTestBase {
    /**
     * The preferences CornerPrefs exposes, holding distance, period, the location flag, the point
     * and the area corners.
     */
    private SharedPreferences prefs;

    @Before
    public void serialIo() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        prefs = new CornerPrefs(app).prefs;
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
    }

    private Intent next(Class<?> c) {
        // Pops the application-wide started-intent queue until an intent targets the given class,
        // dropping the others; returns null once none remain.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(c.getName())) return i;
        }
        return null;
    }

    private SettingsActivity settingsWithMapResult(Intent result) {
        // Walks settings to the map pick. Enabling location moves the presenter from
        // LOCATION_DISABLED to LOCATION_ENABLED, the arrow emits a successful event that opens
        // MapsActivity with firs_time true, and the given intent is then delivered as its OK
        // result. The caller waits for the selected state itself.
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MapsPresenter vm = a.getViewModel();
        await(() -> vm.getStateLiveData().getValue() == ScreenState.LOCATION_DISABLED);
        a.getBinding().enableLocation.performClick();
        await(() -> vm.getStateLiveData().getValue() == ScreenState.LOCATION_ENABLED);
        a.getBinding().arrow.performClick();
        await(() -> vm.getEvents().getValue() instanceof Result.Successful);
        Intent maps = next(MapsActivity.class);
        assertTrue(maps.getBooleanExtra("firs_time", false));
        shadowOf(a).receiveResult(maps, Activity.RESULT_OK, result);
        return a;
    }

    @Test
    public void settingsSaveOfficePointWithDistanceAndRefuseAnEmptyOne() {
        // Settings is opened from the main screen so its request can later be answered on
        // MainActivity; the settings screen actually driven is a separately built instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent settings = next(SettingsActivity.class);
        SettingsActivity a = settingsWithMapResult(new Intent().putExtra("lat", 45.0).putExtra("long", 9.0));
        SettingsBinding b = a.getBinding();
        await(() -> a.getViewModel().getStateLiveData().getValue() == ScreenState.LOCATION_SELECTED);
        assertEquals(View.VISIBLE, b.locationArea.getVisibility());
        // A point needs both period and distance: with only the period filled, saving flags the
        // area field and stores no distance.
        b.periodInput.setText("5");
        b.saveChanges.performClick();
        await(() -> b.areaLayout.getError() != null);
        assertFalse(prefs.contains("distance"));
        b.areaInput.setText("150");
        b.saveChanges.performClick();
        // A successful save sets RESULT_OK and stores distance 150, period 5, the location flag
        // and the point; lat is read through CornerPrefs.getDouble, the counterpart of putDouble.
        await(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(150, prefs.getInt("distance", 0));
        assertEquals(5, prefs.getLong("period", 0));
        assertTrue(prefs.getBoolean("location", false));
        assertEquals(45.0, new CornerPrefs(app).getDouble(prefs, "lat", 0), 0);
        // Started services are cleared first so the START seen next comes from MainActivity
        // handling the settings result.
        shadowOf(app).clearStartedServices();
        shadowOf(main).receiveResult(settings, shadowOf(a).getResultCode(), null);
        assertEquals("START", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void settingsSaveOfficeAreaWithPeriodAndRefuseAnEmptyOne() {
        // Four corners with the first repeated last form a closed polygon; Gson turns them into
        // the JSON string the map screen returns under area.
        String area = new Gson().toJson(Arrays.asList(new LatLng(1, 1), new LatLng(1, 2), new LatLng(2, 2), new LatLng(1, 1)));
        SettingsActivity a = settingsWithMapResult(new Intent().putExtra("area", area));
        SettingsBinding b = a.getBinding();
        await(() -> a.getViewModel().getStateLiveData().getValue() == ScreenState.AREA_SELECTED);
        // An area hides the distance field, so only the period is required; saving with it empty
        // flags the period layout.
        assertEquals(View.GONE, b.locationArea.getVisibility());
        b.saveChanges.performClick();
        await(() -> b.periodLayout.getError() != null);
        b.periodInput.setText("10");
        b.saveChanges.performClick();
        await(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(4, new CornerPrefs(app).loadCorners().size());
        assertEquals(10, prefs.getLong("period", 0));
        // Saving an area writes no lat key.
        assertFalse(prefs.contains("lat"));
    }

    private static void tap(View map, float x, float y) {
        // The map tests rely on an ACTION_UP at a pixel position, sent to the map fragment's view,
        // counting as a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mapPickerSetsAPointOrAPolygonAndRemovesIt() {
        MapsActivity a = Robolectric.buildActivity(MapsActivity.class).setup().get();
        View map = a.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        View set = a.findViewById(R.id.set_button);
        // Two taps are neither a point nor a polygon: set shows the polygon_condition toast and
        // offers removal. Removing clears the taps, and set then shows the maps_condition toast.
        tap(map, 10, 10);
        tap(map, 90, 10);
        set.performClick();
        assertEquals(a.getString(R.string.polygon_condition), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.remove_polygon).getVisibility());
        a.findViewById(R.id.remove).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.remove_polygon).getVisibility());
        set.performClick();
        assertEquals(a.getString(R.string.maps_condition), ShadowToast.getTextOfLatestToast());
        // Three taps make a polygon; the returned area holds four points, one more than the taps,
        // matching the closed form used in the settings test.
        tap(map, 10, 10);
        tap(map, 90, 10);
        tap(map, 90, 90);
        set.performClick();
        List<?> area = new Gson().fromJson(shadowOf(a).getResultIntent().getStringExtra("area"), List.class);
        assertEquals(4, area.size());

        // A fresh picker with one tap returns a point: RESULT_OK with a lat extra.
        a = Robolectric.buildActivity(MapsActivity.class).setup().get();
        tap(a.getSupportFragmentManager().findFragmentById(R.id.map).getView(), 10, 10);
        a.findViewById(R.id.set_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().hasExtra("lat"));
    }

    @Test
    public void mapPickerWarnsWithoutWifiOrLocationAndClosesWithoutPermission() {
        // An empty allowed-providers setting means location is off; the screen then shows the GPS
        // message in the latest of two dialogs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "");
        MapsActivity a = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals(a.getString(R.string.gps_dialog_msg), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Denying the location request (code 1) finishes the screen.
        a.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
        // With GPS allowed and a connected Wi-Fi network, a new picker stays open and the
        // shown-dialog count is still two, so it raised no warning.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps");
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        cm.setBackgroundDataSetting(true);
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(Robolectric.buildActivity(MapsActivity.class).setup().get().isFinishing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10);
        // Idling three minutes, longer than the 120000 ms interval the service requests, advances
        // the clock and runs delayed work before the fix is stamped with the new elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    private InOut last() {
        List<InOut> e = entries(week, day);
        return e.isEmpty() ? null : e.get(e.size() - 1);
    }

    @Test
    public void locatorServiceRecordsInAndOutFromFixesUntilStopped() {
        CornerPrefs p = new CornerPrefs(app);
        p.putDouble(prefs, "lat", 45.0);
        p.putDouble(prefs, "long", 9.0);
        // The office point is 45.0, 9.0 with distance 100 and period 2.
        prefs.edit().putInt("distance", 100).putLong("period", 2).commit();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The controller delivers START with start id 1 now and later STOP with id 2 to the same
        // service.
        ServiceController<LocatorService> c = Robolectric.buildService(LocatorService.class, new Intent("START")).create().startCommand(0, 1);
        await(() -> ServiceTracker.getServiceState(app) == LocatorState.STARTED);
        shadowOf(Looper.getMainLooper()).idle();
        // Period 2 becomes a 120000 ms GPS interval, so period is in minutes: 2 × 60 × 1000.
        assertEquals(120000, shadowOf(app.getSystemService(LocationManager.class)).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        // 0.0005 degrees of latitude is about 55 m, inside the 100 distance, so an entry opens;
        // 0.01 degrees is about 1.1 km, outside, so it is closed.
        fix(45.0005, 9.0);
        await(() -> last() != null && last().oTime == 0);
        fix(45.01, 9.0);
        await(() -> last().oTime > 0);
        // After STOP the state is STOPPED, and a fix back inside records nothing: still one closed
        // entry.
        c.withIntent(new Intent("STOP")).startCommand(0, 2);
        await(() -> ServiceTracker.getServiceState(app) == LocatorState.STOPPED);
        fix(45.0005, 9.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, entries(week, day).size());
        assertTrue(last().oTime > 0);
        // After destroy, the last broadcast must target LocatorBroadcastReceiver.
        c.destroy();
        Intent restart = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(LocatorBroadcastReceiver.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void receiverStartsTheServiceOnlyIfItWasLastStarted() {
        // Without a stored STARTED state a boot broadcast starts nothing; once ServiceTracker
        // holds STARTED, the receiver's other action starts the service with START.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, LocatorBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        ServiceTracker.setServiceState(app, LocatorState.STARTED);
        app.sendBroadcast(new Intent("com.mivonia.smalltime.reboot.service").setClass(app, LocatorBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("START", shadowOf(app).getNextStartedService().getAction());
    }
}
