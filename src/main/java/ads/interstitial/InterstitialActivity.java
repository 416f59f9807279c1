/*
 * Shows an ad full screen inside an Activity, keeping its per-screen state (ad id, listener,
 * options, ad view, close wrapper) in one ActivityAdHost. onCreate reads the ad id and display
 * options from the launching Intent and tells the registered listener the ad is displayed. It
 * finishes early if options or markup are missing. Otherwise it styles the window, locks the
 * orientation, reuses a cached ad view or loads a new one, and wraps it in a sized, centered close
 * container. Later lifecycle callbacks forward pause and resume to the ad view, and onDestroy
 * tears it down and reports dismissal.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import sdk.util.AdUtils;

import ads.core.ActivityAdHost;
import ads.core.AdCache;
import ads.core.AdConstants;
import ads.core.AdFormat;
import ads.core.AdOrientation;
import ads.core.AdRegistry;
import ads.core.AdView;
import ads.core.CloseableAdView;
import ads.core.FinishListener;
import ads.core.IpcExtras;
import ads.core.SlideAnimations;

/** Activity that shows an interstitial to the user. */
public class InterstitialActivity extends Activity {
    /**
     * Created in onCreate, so every later callback assumes onCreate has run.
     */
    public ActivityAdHost controller;

    @Override public void onBackPressed() {
        // Back presses are ignored while the close wrapper says the ad cannot yet be closed.
        if (controller.closeButton.canClose()) {
            super.onBackPressed();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        controller = new ActivityAdHost(this);
        Intent intent = controller.activity.getIntent();
        // A missing extra gives -1, and that value is still used as the registry key below.
        controller.adId = intent.getIntExtra("aavc_otZMuRlffpTHI9DsaLyI", -1);
        // The listener comes from a static registry keyed by ad id, so it must be registered
        // before this activity starts.
        controller.listener = AdRegistry.listeners.get(controller.adId);
        if (controller.listener != null) {
            // onDisplayed fires before options and markup are checked, so it is reported even when
            // the activity finishes immediately afterwards.
            controller.listener.onDisplayed();
        }
        controller.options = controller.activity.getIntent().getParcelableExtra("aavc_fagZVUC6pOQOxawVwpVy");
        if (controller.options == null) {
            // finish() only schedules teardown, so onCreate still returns and onDestroy later
            // still sends onDismissed.
            controller.activity.finish();
        } else {
            // Translucent options show the scrim color around a smaller ad; otherwise the backdrop
            // is opaque black.
            int background = controller.options.isTranslucent() ? AdConstants.scrimColor : Color.BLACK;
            controller.activity.getWindow().setBackgroundDrawable(new ColorDrawable(background));
            // requestWindowFeature must come before setContentView, which runs at the end of this
            // branch.
            controller.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            controller.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Lock the requested orientation, keeping the reverse variant if the device is currently in it
            AdOrientation orientation = controller.options.orientation;
            // Only these two values lock rotation; any other orientation leaves it to the system.
            if (orientation == AdOrientation.PORTRAIT || orientation == AdOrientation.LANDSCAPE) {
                Activity activity = controller.activity;
                int current = AdUtils.getScreenOrientation(
                        ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation(),
                        activity.getResources().getConfiguration().orientation);
                int requested;
                if (orientation == AdOrientation.PORTRAIT) {
                    // If the device is held upside down and reports REVERSE_PORTRAIT, the lock
                    // keeps it reversed instead of flipping the screen 180 degrees; landscape is
                    // handled the same way.
                    requested = current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    requested = current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // A failed lock is ignored, so the ad still shows in the current orientation.
                try {
                    activity.setRequestedOrientation(requested);
                } catch (Exception ignored) {
                }
            }

            String markup = IpcExtras.getPayload(controller.activity.getIntent());
            View view;
            if (markup == null) {
                controller.activity.finish();
                // An empty View stands in so the sizing code below always has a non-null view to
                // lay out.
                view = new View(controller.activity);
            } else {
                // remove() takes any preloaded view for this ad id out of the cache and reuses it;
                // without one, a fresh view is built and loaded from the markup.
                AdCache.CacheEntry cached = controller.cache.remove(controller.adId);
                AdView adView;
                if (cached == null) {
                    adView = AdUtils.createAdView(controller.activity, markup);
                    AdView.LoadOptions loadOptions = new AdView.LoadOptions();
                    loadOptions.settings = controller.options.clicked;
                    adView.load(AdFormat.INTERSTITIAL, markup, loadOptions);
                } else {
                    adView = cached.getAdView();
                }
                controller.adView = adView;
                // The listener is attached on both paths, so a cached view also reports to this
                // host.
                controller.adView.setListener(controller.adViewListener);
                view = controller.adView.getView();
            }

            // The close wrapper becomes the content root, and the ad view is placed inside it.
            controller.closeButton = new CloseableAdView(controller.activity);
            controller.closeButton.setCloseListener(new FinishListener(controller));

            // Requested size in dp; falls back to full size when unset or larger than the screen
            Display display = controller.activity.getWindowManager().getDefaultDisplay();
            // For example, if dpToPx gives 640 px, a 1080 px wide screen keeps 640 while a 600 px
            // screen falls back to MATCH_PARENT. A zero or negative widthDp also means
            // MATCH_PARENT.
            int requestedWidth = controller.options.widthDp;
            int screenWidth = display.getWidth();
            int width = FrameLayout.LayoutParams.MATCH_PARENT;
            if (requestedWidth > 0) {
                int px = AdUtils.dpToPx(requestedWidth, controller.activity);
                if (px <= screenWidth) {
                    width = px;
                }
            }
            // Height follows the same rule against screen height, independently of width, so one
            // axis can fill the screen while the other is fixed.
            int requestedHeight = controller.options.heightDp;
            int screenHeight = display.getHeight();
            int height = FrameLayout.LayoutParams.MATCH_PARENT;
            if (requestedHeight > 0) {
                int px = AdUtils.dpToPx(requestedHeight, controller.activity);
                if (px <= screenHeight) {
                    height = px;
                }
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // Centering keeps a smaller-than-screen ad in the middle with the backdrop around it.
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            controller.closeButton.setContent(view, params);
            controller.closeButton.configureClose(controller.options.skippable, controller.options.timeoutSeconds);

            // The label is pinned to the bottom-left and added after the ad content.
            if (controller.settings.showLabel()) {
                FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.LEFT);
                View label = AdUtils.createLabelView(controller.activity);
                controller.closeButton.addView(label, labelParams);
            }

            View container = controller.closeButton;
            Animation animation = SlideAnimations.create(controller.options.animation);
            // A null animation means the container appears without a slide.
            if (animation != null) {
                container.startAnimation(animation);
            }
            // The content view is set last, once the window feature and all children are in place.
            controller.activity.setContentView(controller.closeButton);
        }

        // This flag is set on every path, including the early finishes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Teardown runs in order: destroy the ad view, detach the children, then report dismissal.
        // The listener is cleared so it is not called again.
        if (controller.adView != null) {
            controller.adView.destroy();
        }
        if (controller.closeButton != null) {
            controller.closeButton.removeAllViews();
        }
        if (controller.listener != null) {
            controller.listener.onDismissed();
        }
        controller.listener = null;
    }

    @Override public void onPause() {
        super.onPause();
        if (controller.adView != null) {
            // isFinishing tells the ad view whether this pause comes right before teardown or is
            // only temporary.
            controller.adView.pause(controller.activity.isFinishing());
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (controller.adView != null) {
            controller.adView.resume();
        }
    }
}
