/*
 * Finishes the host's activity when the closeable ad view reports that it is done.
 */
package ads.core;

public class FinishListener implements CloseableAdView.FinishListener {
    public final ActivityAdHost host;

    @Override
    public void onFinish() {
        host.activity.finish();
    }

    public FinishListener(ActivityAdHost host) {
        this.host = host;
    }
}
