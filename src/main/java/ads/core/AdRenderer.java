/*
 * Contract for an ad renderer: it exposes its View, loads with a listener and a Runnable, loads a
 * URL with progress colors, and is shown and then destroyed.
 */
package ads.core;

import android.view.View;

public interface AdRenderer {
    View getView();

    void load(InlineAd.Listener listener, Runnable runnable);

    void loadUrl(String url, int defaultProgressBackgroundColor, int defaultProgressForegroundColor);

    void show();

    void destroy();
}
