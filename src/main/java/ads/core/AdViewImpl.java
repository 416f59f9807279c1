/*
 * unsubscribe passes the subscription to the shared RequestQueue's cancelAll, so it must be the
 * same object the requests were tagged with.
 */
package ads.core;

import android.content.Context;

/** An AdView whose subscriptions are the tags of its queued requests. */
public class AdViewImpl extends AdView {
    public AdViewImpl(Context context) {
        super(context);
    }

    public void unsubscribe(AdView.Subscription subscription) {
        RequestQueue.getInstance().cancelAll(subscription);
    }
}
