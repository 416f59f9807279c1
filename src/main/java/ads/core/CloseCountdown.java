/*
 * Counts down a close delay on the main thread and drives a CloseableAdView's countdown label and
 * close state. start sets an end time on the elapsed-realtime clock and runs the first tick at
 * once. Each tick reposts itself every 200 ms while whole seconds remain, and touches the view
 * only when the shown second changes. The listener must be a CloseableAdView.TimerListener,
 * because the tick casts it to reach the owner.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CloseCountdown {
    /**
     * Main-looper handler, so ticks and view updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 so the first tick always differs and updates the view, even when that tick
     * already reads 0.
     */
    public int lastSecond = -1;
    public CountdownListener listener;


    /**
     * Set by start from SystemClock.elapsedRealtime, which keeps counting through deep sleep and
     * ignores wall-clock changes.
     */
    public long endTimeMillis;


    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, rounded down: 2500 ms gives 2, and -300 ms gives -1.
            int remaining = (int) Math.floor((endTimeMillis - SystemClock.elapsedRealtime()) / 1000.0F);
            if (remaining > 0) {
                // Removing before reposting keeps at most one pending tick; polling stops once no
                // whole second remains.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 200L);
            }


            // The views update only when the whole-second value changes.
            if (remaining == lastSecond) {
                return;
            }

            lastSecond = remaining;
            CountdownListener listener = CloseCountdown.this.listener;

            if (listener != null) {
                // Close is enabled once time is up, or from the start when the owner's skipEnabled
                // is false.
                CloseableAdView.setCloseEnabled(((CloseableAdView.TimerListener) listener).owner, remaining <= 0 || !((CloseableAdView.TimerListener) listener).owner.skipEnabled);
                // At zero or below the label is cleared and enabled; with 3 seconds left it shows
                // "3" and stays disabled.
                String text = remaining <= 0 ? null : String.valueOf(remaining);
                CloseableAdView owner = ((CloseableAdView.TimerListener) listener).owner;
                owner.countdownView.setText(text);
                owner.countdownView.setEnabled(remaining <= 0);
            }
        }
    };

    public void start(long timeoutMillis) {
        // The countdown is capped at AdConstants.Timeouts.backgroundTimeout.
        long maxMillis = AdConstants.Timeouts.backgroundTimeout;
        if (timeoutMillis > maxMillis) {
            timeoutMillis = maxMillis;
        }

        // Calling start again while a countdown runs only moves the end time; the tick's
        // removeCallbacks keeps a single pending repost.
        this.endTimeMillis = SystemClock.elapsedRealtime() + timeoutMillis;
        this.tick.run();
    }

    public boolean isFinished() {
        // An end time of 0 means never started and counts as finished.
        return this.endTimeMillis == 0L || SystemClock.elapsedRealtime() > this.endTimeMillis;
    }

    public interface CountdownListener {
    }
}
