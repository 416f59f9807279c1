/*
 * Base for ad loaders bound to one AdConfig. Subclasses give a per-request timeout in
 * milliseconds, start a load, and pause or resume; failures arrive as AdErrorCode through
 * LoaderListener.
 */
package ads.core;

import android.content.Context;

public abstract class LoaderBase<T> {
    public final AdConfig config;

    public LoaderBase(AdConfig config) {
        this.config = config;
    }

    public abstract long getTimeoutMillis(AdRequestBase request);

    public abstract void loadAd(Context context, LoaderListener listener, AdRequestBase request);

    public abstract void pause();

    public abstract void resume();

    public interface LoaderListener {
        void onFailed(AdErrorCode code);
    }
}
