/*
 * Builds the consent request through its factory.
 */
package ads.core;

/** Sends the consent request through the shared queue and hands its answer to the callback. */
public class ConsentRequester {

    public interface Callback {
    }

    public final ConsentPrefs storage;
    public final ConfigRequest.Factory factory;

    public ConsentRequester(ConsentPrefs storage, ConfigRequest.Factory factory) {
        this.storage = storage;
        this.factory = factory;
    }

    public void request(Callback callback) {
        // The success handler gets both this requester and the callback, while the error handler
        // gets only the callback. CacheableRequest wraps the spec before it enters the shared
        // queue.
        RequestQueue.getInstance().add(new CacheableRequest<>(factory.create(
                new ConsentResponseHandler(this, callback)::onResponse,
                new VoidResultHandler(callback)::onResult)));
    }
}
