package ads.core;

/**
 * Controller that reports a developer error when it is asked to show.
 */
public class DeveloperErrorCallback implements AdController {

    public AdSession.InlineAdPresenter callback;

    @Override
    public void load(AdSession.InlineAdPresenter presenter, AdSession session,
                     Runnable onDestroyListener) {
        this.callback = presenter;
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
        callback.onError(AdErrorCode.DEVELOPER_ERROR);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void resume() {
    }

}
