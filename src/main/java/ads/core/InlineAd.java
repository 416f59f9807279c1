package ads.core;

import android.content.Context;
import android.view.View;

/**
 * Base for inline ad controllers. Subclasses load an ad into a view, report the outcome through
 * Listener and free their resources in release. The factory's supports lets a caller check a
 * request before creating a controller.
 */
public abstract class InlineAd<T> {
    public final AdSdk host;
    public int timeout;

    public InlineAd(AdSdk host) {
        this.host = host;
    }

    public abstract void loadAd(Context context, Listener listener, AdRequestBase request);

    public abstract long getRefreshInterval(AdRequestBase request);

    public abstract void release();

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public interface Listener {
        void onLoaded(View view);

        void onFailed(AdErrorCode code);

        void onClicked();

        void onExpanded();

        void onCollapsed();
    }

    public interface ControllerFactory<T> {
        InlineAd<T> create();

        boolean supports(AdRequestBase request);
    }
}
