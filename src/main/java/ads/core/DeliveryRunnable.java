package ads.core;

/**
 * Passes the value of a {@link DeliveryTask} result to the task's target.
 */
public class DeliveryRunnable implements Runnable {

    public final DeliveryTask task;

    public DeliveryRunnable(DeliveryTask task) {
        this.task = task;
    }

    /**
     * The target must be a StringResultTarget. The result value is handed over unchanged.
     */
    @Override
    public void run() {
        ((StringResultTarget) task.target).deliver(task.result.value);
    }

}
