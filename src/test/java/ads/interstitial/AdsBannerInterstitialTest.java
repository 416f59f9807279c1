/*
 * Runs banner and interstitial ads and the close countdown under Robolectric. The recorder
 * listener and the overridden onFailed methods all add to the shared events list in call order.
 * tearDown restores the Rx scheduler hooks that one test swaps. await pumps the main looper until
 * an expected event arrives or the wait runs out.
 */
package ads.interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import ads.core.*;
import ads.core.AdErrorCode;
import app.databinding.HomeBinding;
import com.mivonia.smalltime.modules.main.ui.MainActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsBannerInterstitialTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Clicks are recorded as "click" and failures as their AdErrorCode.
     */
    private final AdListener recorder = new AdListener() {
        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdFailed(AdErrorCode code) {
            events.add(code);
        }
    };

    @After
    public void tearDown() {
        // Without the reset, the trampoline schedulers set in one test would stay in place for the
        // tests that run after it.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about 2 s, before the final assert fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void bannerOnScreenLoadsToNoFillAndIsDestroyedWithScreen() throws Exception {
        // Trampoline runs io and main-thread work inline, so MainActivity's Rx work is done by the
        // time setup returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The banner is the first child of the home screen's adView container.
        BannerAdView banner = (BannerAdView) ((HomeBinding) screen.get().getBinding()).adView.getChildAt(0);
        // The controller exists while the screen lives and is cleared when the screen is
        // destroyed.
        assertNotNull(banner.controller);
        screen.destroy();
        assertNull(banner.controller);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // The override records the code before calling super, so the banner's own failure handling
        // still runs.
        BannerAdView spied = new BannerAdView(activity, "key") {
            @Override
            public void onFailed(AdErrorCode code) {
                events.add(code);
                super.onFailed(code);
            }
        };
        container.addView(spied);
        spied.loadAd();
        await(() -> !events.isEmpty());
        assertEquals(List.of(AdErrorCode.NO_FILL), events);
    }

    @Test
    public void bannerControllerReleasedBeforeTheAnswerTellsNothing() throws Exception {
        BannerController controller = new BannerController(new DefaultLoaderHost(), new DefaultAdRequester());
        BannerAdView listener = new BannerAdView(RuntimeEnvironment.getApplication(), "key") {
            @Override
            public void onFailed(AdErrorCode code) {
                events.add(code);
            }
        };
        controller.loadAd(RuntimeEnvironment.getApplication(), listener, new BannerAdRequest());
        // release comes straight after loadAd, so after the 200 ms wait and an idle no callback
        // may reach the listener.
        controller.release();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void interstitialLoaderReportsNoFillToItsListener() throws Exception {
        InterstitialLoader loader = new InterstitialLoader(RuntimeEnvironment.getApplication(), "key");
        loader.setListener(recorder);
        loader.adLoader.loadAd();
        await(() -> !events.isEmpty());
        assertEquals(List.of(AdErrorCode.NO_FILL), events);
    }

    @Test
    public void interstitialActivityShowsTheMarkupItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        // A request built by hand goes through AdLoader: loadAd then resume must start
        // InterstitialActivity.
        AdLoader loader = new AdLoader(new InterstitialLoader(app, "key"), app);
        loader.listener = recorder;
        AdRequest ad = new AdRequest();
        ad.content = "<p>ad</p>";
        ad.url = "http://localhost/track";
        ad.skippable = true;
        ad.timeoutSeconds = 3;
        loader.loadAd(app, null, ad);
        loader.resume();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());

        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        // The WebView is read as the first child of controller.closeButton and must be the same
        // object as adView's view.
        WebView shown = (WebView) activity.controller.closeButton.getChildAt(0);
        assertSame(activity.controller.adView.getView(), shown);
        assertEquals("<p>ad</p>", shadowOf(shown).getLastLoadDataWithBaseURL().data);
        // The activity takes the ad out of AdCache, so no entry stays under the launch id.
        assertNull(AdCache.cache.get(loader.launcher.launchState.id));
        // A back press at this point does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The click and then the failure arrive in order, the failure as INTERNAL_ERROR, and the
        // failure finishes the activity.
        activity.controller.adViewListener.onClick();
        activity.controller.adViewListener.onFailure();
        assertEquals(List.of("click", AdErrorCode.INTERNAL_ERROR), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        CloseableAdView waiting = new CloseableAdView(app);
        // With true and 3, closing is blocked and "3" is shown; after 3.2 s of looper time closing
        // is allowed and the text is empty.
        waiting.configureClose(true, 3);
        assertFalse(waiting.canClose());
        assertEquals("3", waiting.countdownView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertTrue(waiting.canClose());
        assertEquals("", waiting.countdownView.getText().toString());

        CloseableAdView free = new CloseableAdView(app);
        // With false as the first argument, closing is allowed at once.
        free.configureClose(false, 3);
        assertTrue(free.canClose());
        CloseableAdView capped = new CloseableAdView(app);
        // 600 seconds are shown as "60", so the countdown is capped at 60.
        capped.configureClose(true, 600);
        assertEquals("60", capped.countdownView.getText().toString());
    }
}
