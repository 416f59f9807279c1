/*
 * Runs a pausable, main-thread timeout. pause records the elapsed time, resume posts only the time
 * left, and a timeout clears elapsed before notifying the listener.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public final long minDelay;
    public final long maxDelay;
    public final long initialDelay;
    public final Handler handler;
    public long startTime;
    public long delay;
    public long elapsed;
    public boolean enabled;
    public TimeoutListener listener;
    public final Runnable timeoutTask;

    public CountdownTimer(long minDelay, long maxDelay, long initialDelay) {
        this.handler = new Handler(Looper.getMainLooper());
        this.enabled = true;
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                elapsed = 0;
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        };
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.initialDelay = initialDelay;
        // This must run after minDelay and maxDelay are assigned, because the clamp reads them.
        setDelay(initialDelay);
    }

    public void pause() {
        handler.removeCallbacks(timeoutTask);
        elapsed += System.currentTimeMillis() - startTime;
    }

    public void resume() {
        if (!enabled) {
            return;
        }
        long timeout;
        // With a delay of 5000 and 2000 already elapsed, resume posts 3000. An elapsed time of 0,
        // or at least the delay, restarts the full delay.
        if (elapsed > 0 && elapsed < delay) {
            timeout = delay - elapsed;
        } else {
            timeout = delay;
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeout);
        startTime = System.currentTimeMillis();
    }

    /**
     * A new delay is not applied to a task already posted; it takes effect at the next resume.
     * With min 1000 and max 10000, 500 becomes 1000 and 20000 becomes 10000.
     */
    public void setDelay(long delay) {
        // raise to the minimum first, then cap at the maximum
        long clamped = delay < minDelay ? minDelay : delay;
        this.delay = clamped > maxDelay ? maxDelay : clamped;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    public void reset() {
        pause();
        elapsed = 0;
    }

    public interface TimeoutListener {
        void onTimeout();
    }

}
