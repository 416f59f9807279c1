/*
 * A thread that loops taking requests from the queue's network queue and sends each one. It stores
 * a cacheable response under the request URL and hands every outcome, success or error, to the
 * queue's delivery.
 */
package ads.core;

/** Sends requests from the network queue, caches what may be cached and posts the result. */
public class RequestWorker extends Thread {
    public final RequestQueue queue;

    public RequestWorker(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                perform(queue.networkQueue.take());
            } catch (InterruptedException e) {
                // An interrupt while waiting in take ends the loop and the thread.
                return;
            }
        }
    }

    private <T> void perform(BaseRequest<T> request) {
        Response<T> response;
        try {
            response = request.parseNetworkResponse(queue.network.performRequest(request));
        } catch (RequestError e) {
            // A failed request becomes an error response with no cache entry, so it is never
            // cached.
            response = new Response<>(e);
        }
        if (request.shouldCache && response.cacheEntry != null) {
            // Entries are keyed by URL, so a later response for the same URL replaces the stored
            // entry.
            queue.cache.entries.put(request.url, response.cacheEntry);
        }
        queue.delivery.postResponse(request, response);
    }
}
