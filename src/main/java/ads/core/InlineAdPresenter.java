/*
 * Shows an inline ad. It creates an AdView from the response markup, loads it, and relays the
 * view's events to the InlineAd.Listener. The ad's dp size is converted to pixels, and the loaded
 * view gets those layout params before it is passed on.
 */
package ads.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import sdk.util.AdUtils;

public class InlineAdPresenter {
    public final Context context;
    public AdView adView;
    public InlineAd.Listener listener;
    public int widthPx;
    public int heightPx;

    /**
     * listener is set in show, so events must arrive only after show has been called.
     */
    public AdView.Listener viewListener = new AdView.Listener() {
        @Override
        public void onClose() {
            listener.onCollapsed();
        }

        @Override
        public void onClick() {
            listener.onClicked();
        }

        @Override
        public void onExpand() {
            listener.onExpanded();
        }

        @Override
        public void onFailure() {
            // Failures from the view are reported as UNSPECIFIED.
            listener.onFailed(AdErrorCode.UNSPECIFIED);
        }

        @Override
        public void onCloseStateChanged(boolean enabled) {

        }

        @Override
        public void onLoaded(View adView) {
            // Uses the pixel size computed in show; for example, 320x50 dp at density 2.0 gives
            // 640x100.
            adView.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
            listener.onLoaded(adView);
        }
    };

    public void show(AdResponse ad, InlineAd.Listener listener) {
        this.listener = listener;
        String markup = ad.content;

        adView = AdUtils.createAdView(context, markup);
        adView.setListener(viewListener);
        adView.load(AdFormat.INLINE, markup, null);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowmanager.getDefaultDisplay();
        display.getMetrics(dm);

        int vw = ad.widthDp;
        int vh = ad.heightDp;

        // applyDimension multiplies by the display density, and the int cast drops any fraction,
        // so 33 dp at 1.5 becomes 49.
        widthPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vw, dm);
        heightPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vh, dm);
    }

    public InlineAdPresenter(Context context) {
        this.context = context;
    }
}
