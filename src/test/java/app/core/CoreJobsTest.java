/*
 * Drives the app's screens under Robolectric to check the flows that never touch the time
 * database: the first-open warning on the splash screen, the licence redirect every screen
 * performs, login checks and storage, logout, navigation from the main screen and the loading
 * overlay. Each test starts an activity through start(), which also drains the main looper so work
 * posted during creation has already run. It then reads the preferences from CornerPrefs and the
 * intents the activity fired, using next() to skip licence-screen starts. Rx io and main-thread
 * schedulers become trampoline in setUp and are reset in tearDown.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import ads.interstitial.BannerAdView;
import app.databinding.HomeBinding;
import app.databinding.LoginBinding;
import app.map.prefs.CornerPrefs;
import app.ui.LoadingOverlay;

import com.github.javiersantos.piracychecker.LicenseActivity;
import com.mivonia.smalltime.R;
import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;
import com.mivonia.smalltime.modules.login.ui.LoginActivity;
import com.mivonia.smalltime.modules.main.ui.MainActivity;
import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;
import com.mivonia.smalltime.modules.splash.ui.SplashActivity;
import com.mivonia.smalltime.modules.today.ui.TodayActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Taken from CornerPrefs so tests read and seed the same keys the screens use (firs_open,
     * user, username) without knowing the preferences file name.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Trampoline runs io and main-thread work inline inside the subscribing call, so by the
        // time a click or start returns, its writes and navigation have happened; without this,
        // assertions would race background threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        prefs = new CornerPrefs(RuntimeEnvironment.getApplication()).prefs;
    }

    @After
    public void tearDown() {
        // The plugin hooks are static, so leaving them set would carry trampoline scheduling into
        // later test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private <A extends Activity> A start(Class<A> screen) {
        // setup() runs create, start, resume and the first layout; idling the paused main looper
        // afterwards runs anything the activity posted, such as a dialog or a navigation, before
        // the test looks.
        A activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Next started screen other than the licence screen.
    private static Class<?> next(Activity activity) throws Exception {
        Intent intent;
        // Every screen also starts the licence screen, so those intents are popped and dropped
        // until another one appears. A null result means the queue emptied, which tests use to
        // prove no navigation happened. Class.forName turns the recorded class name back into a
        // class for assertEquals.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent().getClassName().equals(LicenseActivity.class.getName()));
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void firstOpenWarnsOnceAndAcceptLeadsToMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // The first start shows the warning and has already cleared firs_open, yet it navigates
        // nowhere until the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(prefs.getBoolean("firs_open", true));
        assertNull(next(splash));
        // The click posts the dialog handler; idling runs it so the MainActivity intent gets
        // recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class, next(splash));

        // Clearing the recorded latest dialog means the null check below proves the second launch
        // showed no warning, instead of finding the first launch's dialog.
        ShadowDialog.reset();
        SplashActivity later = start(SplashActivity.class);
        assertEquals(MainActivity.class, next(later));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void licenceCheckRefusesEveryScreen() {
        // Each screen is launched fresh and its first started intent is read directly, not through
        // next(), because here that first intent must be the licence screen itself, with the
        // activity already finishing.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SplashActivity.class, LoginActivity.class,
                MainActivity.class, TodayActivity.class, CalendarActivity.class, SettingsActivity.class)) {
            Activity activity = start(screen);
            assertEquals(LicenseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void logoutRemovesEmailAndOpensLogin() throws Exception {
        // Both keys are seeded so the main screen starts signed in; after logout only removal of
        // username is asserted, not of user.
        prefs.edit().putString("username", "a@b.c").putString("user", "Ann").commit();
        MainActivity main = start(MainActivity.class);
        main.getBinding().logoutButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("username"));
        assertEquals(LoginActivity.class, next(main));
    }

    /**
     * The name goes into userEditText and the email into usernameEditText; they are stored under
     * the keys user and username respectively. Idling after the click lets validation, saving and
     * navigation finish.
     */
    private LoginActivity signIn(String user, String email) {
        LoginActivity login = start(LoginActivity.class);
        LoginBinding binding = login.getBinding();
        binding.userEditText.setText(user);
        binding.usernameEditText.setText(email);
        binding.signInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void loginSavesNameAndEmailAndOpensMain() throws Exception {
        LoginActivity login = signIn("Ann", "a@b.c");
        assertEquals("Ann", prefs.getString("user", null));
        assertEquals("a@b.c", prefs.getString("username", null));
        assertEquals(MainActivity.class, next(login));
    }

    @Test
    public void loginShowsTheErrorOfEachEmptyField() throws Exception {
        // Each empty field is tested on its own: only that field's layout gets the error text and
        // the other stays null. Two login screens are started; the absent user key shows that
        // neither attempt saved anything.
        LoginBinding noName = signIn("", "a@b.c").getBinding();
        assertEquals("Required field", noName.userLayout.getError().toString());
        assertNull(noName.usernameLayout.getError());
        LoginActivity noEmailScreen = signIn("Ann", "");
        LoginBinding noEmail = noEmailScreen.getBinding();
        assertNull(noEmail.userLayout.getError());
        assertEquals("Required field", noEmail.usernameLayout.getError().toString());
        assertNull(next(noEmailScreen));
        assertFalse(prefs.contains("user"));
    }

    @Test
    public void mainOpensTodayCalendarAndSettingsAndHoldsBanner() throws Exception {
        MainActivity main = start(MainActivity.class);
        HomeBinding binding = main.getBinding();
        // The banner is expected as the first child of the adView container.
        assertTrue(binding.adView.getChildAt(0) instanceof BannerAdView);
        binding.todaySection.performClick();
        assertEquals(TodayActivity.class, next(main));
        binding.calendarSection.performClick();
        assertEquals(CalendarActivity.class, next(main));
        // Settings is opened for a result. Records with any other request code are skipped until
        // the one with code 0, which must be the settings screen.
        shadowOf(main).clickMenuItem(R.id.settings);
        ShadowActivity.IntentForResult settings;
        while ((settings = shadowOf(main).getNextStartedActivityForResult()).requestCode != 0) { }
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
    }

    @Test
    public void loadingOverlayCoversTheViewWithoutResizingItAndHideRemovesIt() {
        // The overlay is added next to the view in the view's parent, so the child count goes from
        // 1 to 2 while the view keeps its MATCH_PARENT width; removeOverlay takes it out again,
        // back to 1.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LoadingOverlay.Companion.toggleOverlay(view, R.color.colorPrimaryDark);
        assertEquals(2, parent.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        LoadingOverlay.Companion.removeOverlay(view);
        assertEquals(1, parent.getChildCount());
    }
}
