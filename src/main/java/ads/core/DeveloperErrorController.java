/*
 * load only stores the listener and never runs onLoaded, so the failure comes later, from show.
 */
package ads.core;

/**
 * Controller that reports a developer error when it is asked to show.
 */
public class DeveloperErrorController implements AdController {

    public LoaderBase.LoaderListener callback;

    @Override
    public void load(LoaderBase.LoaderListener listener, LoaderBase session,
                     Runnable onLoaded) {
        // A later load replaces the listener, so show reports to the most recent one.
        this.callback = listener;
    }

    @Override
    public void loadUrl(String url) {
    }

    /**
     * Calling show before load leaves the callback null and throws NullPointerException. The other
     * methods do nothing.
     */
    @Override
    public void show() {
        AdLog.warn(
                "H/rVILrKlRts/uc0QGnmA4Hk17FLoSlHY2PnqDcbgWe1PU/zQugqYichQsbmZO3F");
        callback.onFailed(AdErrorCode.DEVELOPER_ERROR);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void resume() {
    }

}
