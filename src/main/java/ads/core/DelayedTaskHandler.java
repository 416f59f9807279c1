/*
 * When the delay ends, the spec is wrapped in a CacheableRequest and put on the shared queue.
 */
package ads.core;

/** Sends a request once its delay has elapsed. */
public class DelayedTaskHandler implements ScheduledTaskListener {
    public void onDelayElapsed(RequestSpec<?> spec) {
        RequestQueue.getInstance().add(new CacheableRequest<>(spec));
    }
}
