package ads.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request queue that tracks added requests and routes each one either to
 * the cache queue or straight to the network queue.
 */
public class RequestQueue {

    /**
     * An interface for a listener interested in being notified when a request
     * has finished.
     */
    public interface RequestListener<T> {
        void onRequestFinished(BaseRequest<T> request);
    }

    /**
     * An interface for canceling request(s).
     */
    public interface RequestFilter {
        boolean apply(BaseRequest<?> request);
    }

    public QueueDispatcher cacheDispatcher;

    /** The cache mechanism for this queue. */
    public final Cache cache;

    /** The network interface for processing requests. */
    public final Network network;

    /** Number of network worker slots. */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /** Used for generating monotonically-increasing sequence numbers for requests. */
    public final AtomicInteger sequenceNumber = new AtomicInteger();

    /** Requests added to this queue that have not finished yet. */
    public final Set<BaseRequest<?>> currentRequests = new HashSet<>();

    /** The queue of requests that go through the cache. **/
    public final PriorityBlockingQueue<BaseRequest<?>> cacheQueue =
            new PriorityBlockingQueue<>();

    /**
     * The queue of requests that go straight to network. */
    public final PriorityBlockingQueue<BaseRequest<?>> networkQueue =
            new PriorityBlockingQueue<>();

    /** Used for telling the listeners a request has finished. */
    public final List<RequestListener> finishedListeners = new ArrayList<>();

    /** Slots for the network workers. */
    public final RequestWorker[] networkWorkers;

    /** Delivers results on the main thread. */
    public final Delivery delivery;

    /**
     * Creates the queue.
     *
     * @param cache The cache used by this queue
     * @param network The network used by this queue
     */
    public RequestQueue(Cache cache, Network network) {
        // Results are posted to the main looper, so delivery callbacks run on the UI thread.
        MainThreadDelivery delivery =
                new MainThreadDelivery(
                        new Handler(Looper.getMainLooper()));

        this.cache = cache;
        this.network = network;
        this.networkWorkers =
                new RequestWorker[DEFAULT_NETWORK_THREAD_POOL_SIZE];
        this.delivery = delivery;
    }

    public static RequestQueue instance;

    /** The shared queue, started; its network is the ad-server stand-in. */
    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue(new Cache(), new AdServer());
            instance.start();
        }
        return instance;
    }

    /** Starts the cache dispatcher and the network workers. */
    public void start() {
        cacheDispatcher = new QueueDispatcher(this);
        cacheDispatcher.start();
        for (int i = 0; i < networkWorkers.length; i++) {
            networkWorkers[i] = new RequestWorker(this);
            networkWorkers[i].start();
        }
    }

    /**
     * Cancels all requests in this queue for which the given filter applies.
     * @param filter The filtering function to use
     */
    public void cancelMatching(RequestFilter filter) {
        synchronized (currentRequests) {
            for (BaseRequest<?> request : currentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Cancels all requests in this queue with the given tag. Tag must be non-null
     * and equality is by identity.
     */
    public void cancelAll(final Object tag) {
        // Without this check, a null tag would match every request that has no tag.
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelMatching(
                new RequestFilter() {
                    @Override
                    public boolean apply(BaseRequest<?> request) {
                        // Tags are compared by identity, so an equal but distinct tag object
                        // cancels nothing.
                        return request.tag == tag;
                    }
                });
    }

    /**
     * Adds a Request to the dispatch queue.
     * @param request The request to service
     * @return The passed-in request
     */
    public <T> BaseRequest<T> add(BaseRequest<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.requestQueue = this;
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.sequence = sequenceNumber.incrementAndGet();
        request.addMarker("add-to-queue");

        // If the request is uncacheable, skip the cache queue and go straight to the network.
        if (!request.shouldCache) {
            networkQueue.add(request);
        } else {
            cacheQueue.add(request);
        }

        return request;
    }

    /**
     * Removes the request from tracking and notifies the finished listeners.
     */
    public <T> void finish(BaseRequest<T> request) {
        // Remove from the set of requests currently being processed.
        synchronized (currentRequests) {
            // Removing a request that is not tracked does nothing, but the listeners are still
            // notified.
            currentRequests.remove(request);
        }

        // Listeners are called in the order they were registered, while the list lock is held.
        synchronized (finishedListeners) {
            for (RequestListener<T> listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }
    }

}
