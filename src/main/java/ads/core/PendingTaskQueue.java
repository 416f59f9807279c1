package ads.core;

import java.util.ArrayList;
import java.util.List;

public class PendingTaskQueue {

    public boolean paused;
    public final List<Runnable> pendingTasks = new ArrayList<>();

    public void resume() {
        synchronized (pendingTasks) {
            paused = false;
        }

        // run whatever was enqueued in the mean time
        flush();
    }

    /**
     * Runs the task at once on the calling thread unless paused. Queued tasks wait for resume or
     * flush.
     */
    public void runOrQueue(Runnable task) {
        // The check and the add share the lock with resume and flush, so no task is queued after
        // the flush that resume runs.
        synchronized (pendingTasks) {
            if (paused) {
                pendingTasks.add(task);
                return;
            }
        }
        task.run();
    }

    /**
     * Tasks run on a snapshot outside the lock. A task that queues another leaves it for the next
     * flush and does not change the list being iterated.
     */
    public final void flush() {
        List<Runnable> copy;
        synchronized (pendingTasks) {
            copy = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }

        for (Runnable task : copy) {
            task.run();
        }
    }

}
