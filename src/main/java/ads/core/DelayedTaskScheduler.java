/*
 * Runs a callback on the main thread after a delay for a given request. schedule records a
 * Runnable in pendingTasks and posts it to a main-looper Handler. When the Runnable fires, it
 * removes its entry and notifies the callback, which must be a DelayedTaskHandler.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DelayedTaskScheduler {
    public final Handler mainHandler;
    public final Map<RequestSpec<?>, Runnable> pendingTasks;
    public ScheduledTaskListener callback;

    public DelayedTaskScheduler() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingTasks = new HashMap<>();
    }

    public void schedule(RequestSpec<?> task, long delayMillis) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                Runnable removed = pendingTasks.remove(task);
                // If the same task is scheduled twice, the second call replaces its map entry.
                // Whichever run fires first removes the entry and notifies; the other finds null
                // and returns.
                if (removed == null) {
                    return;
                }
                ((DelayedTaskHandler) callback).onDelayElapsed(task);
            }
        };
        pendingTasks.put(task, action);
        mainHandler.postDelayed(action, delayMillis);
    }
}
