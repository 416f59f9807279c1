/*
 * Posts each result to the given Handler, so delivery runs on that handler's looper thread.
 */
package ads.core;

import android.os.Handler;

/** Hands each result to its request on the handler's thread, then finishes the request. */
public class MainThreadDelivery implements Delivery {
    public final Handler handler;

    public MainThreadDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public <T> void postResponse(final BaseRequest<T> request, final Response<T> response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A cancelled request gets neither callback, yet still reaches finish below, so
                // the queue releases it.
                if (!request.canceled) {
                    // A non-null error wins even when a result is also set.
                    if (response.error == null) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                }
                request.requestQueue.finish(request);
            }
        });
    }
}
