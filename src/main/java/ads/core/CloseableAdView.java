/*
 * FrameLayout that stacks ad content under a 40dp close button in the top-right corner.
 * configureClose starts a CloseCountdown whose ticks show the remaining seconds on the button and
 * set closeEnabled. A click reaches the FinishListener only while closeEnabled is true. With
 * skipEnabled false, close is allowed from the first tick while the number still counts down.
 */
package ads.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import sdk.util.AdUtils;

public class CloseableAdView extends FrameLayout {
    public final TextView countdownView;
    public final CloseCountdown timer = new CloseCountdown();
    public FinishListener closeListener;
    public boolean skipEnabled;
    /**
     * Stays false until the countdown's first tick, so clicks before configureClose are ignored.
     */
    public boolean closeEnabled;

    public CloseableAdView(Context context) {
        super(context);
        countdownView = new TextView(context);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setBackgroundResource(android.R.drawable.ic_menu_close_clear_cancel);
        countdownView.setOnClickListener(v -> {
            if (canClose() && closeListener != null) {
                closeListener.onFinish();
            }
        });
        int size = AdUtils.dpToPx(40, context);
        addView(countdownView, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
    }

    public void setCloseListener(FinishListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setContent(View content, LayoutParams params) {
        // Index 0 places the content beneath the close button, which the constructor added first.
        addView(content, 0, params);
    }

    /**
     * The seconds become milliseconds before CloseCountdown caps them; 5 becomes 5000.
     */
    public void configureClose(boolean skipEnabled, int delaySeconds) {
        this.skipEnabled = skipEnabled;
        timer.listener = new TimerListener(this);
        timer.start(TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public boolean canClose() {
        return closeEnabled;
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    /**
     * Static form that CloseCountdown's tick uses to set the flag on its owner.
     */
    public static void setCloseEnabled(CloseableAdView view, boolean closeEnabled) {
        view.setCloseEnabled(closeEnabled);
    }

    public interface FinishListener {
        void onFinish();
    }

    public static class TimerListener implements CloseCountdown.CountdownListener {
        public final CloseableAdView owner;

        public TimerListener(CloseableAdView owner) {
            this.owner = owner;
        }
    }
}
