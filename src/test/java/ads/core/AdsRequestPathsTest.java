/*
 * Runs two ad request paths under Robolectric: a video ad with no player, and a consent request
 * that gets an empty answer. The callbacks of both tests add to the shared results list. await
 * pumps the main looper until the expected callback arrives.
 */
package ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsRequestPathsTest {
    private final List<Object> results = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 500 times 10 ms, about 5 s, idling the main looper each time. The final assert
     * makes a timeout fail the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void videoShownWithoutPlayerFailsToItsListenerOnlyOnResume() {
        VideoAdLoader.Factory factory = new VideoAdLoader.Factory(new DefaultLoaderHost());
        VideoAdRequest request = new VideoAdRequest();
        request.videoUrl = "http://video.invalid/ad.mp4";
        LoaderBase<VideoAdRequest> loader = factory.create();
        loader.loadAd(context, results::add, request);
        // loadAd alone reports nothing; the DEVELOPER_ERROR from the player-less controller
        // reaches the listener only after resume.
        assertTrue(results.isEmpty());
        loader.resume();

        assertEquals(List.of(AdErrorCode.DEVELOPER_ERROR), results);
    }

    @Test
    public void consentRequestGetsEmptyAnswerAndCompletesWithoutConsent() throws Exception {
        // Clearing the singleton makes getInstance build a store on this test's context instead of
        // reusing one left by another test.
        ConsentStore.instance = null;
        ConsentStore store = ConsentStore.getInstance(context);
        store.requester.request(new ConsentController.RequestCallback(store.getController(),
                new ConsentController.Listener() {
                    public void onSuccess(String consent, String details) { results.add("success"); }
                    public void onDenied() { results.add("denied"); }
                    public void onComplete() { results.add("complete"); }
                }));

        await(() -> !results.isEmpty());
        // Only "complete" is recorded, so the empty answer triggers neither success nor denial.
        assertEquals(List.of("complete"), results);
        // Nothing is written under the privacy key, and a ConsentState rebuilt from storage reads
        // gdprStatus 0.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("tappx_privacy_applies"));
        assertEquals(0, new ConsentState.ConsentLoader(context).build().gdprStatus);
    }
}
