/*
 * Thread that takes requests from the cache queue one at a time and keeps running until it is
 * interrupted.
 */
package ads.core;

/** Answers requests from the cache while the entry is fresh; passes the others to the network queue. */
public class QueueDispatcher extends Thread {
    public final RequestQueue queue;

    public QueueDispatcher(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                dispatch(queue.cacheQueue.take());
            } catch (InterruptedException e) {
                // An interrupt is the only way out of the loop, and the thread then ends quietly.
                return;
            }
        }
    }

    private <T> void dispatch(BaseRequest<T> request) {
        Cache.CacheEntry entry = queue.cache.entries.get(request.url);
        if (entry == null || entry.isExpired()) {
            queue.networkQueue.add(request);
            return;
        }
        request.addMarker("cache-hit");
        // A hit is replayed as status 200 with zero network time, and the request's own parser
        // turns it into a result before delivery.
        queue.delivery.postResponse(request, request.parseNetworkResponse(
                new RawResponse(200, entry.data, entry.responseHeaders, entry.extra, 0)));
    }
}
