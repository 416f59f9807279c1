/*
 * Wraps a WebView with JavaScript enabled that shows ad HTML and reports page events to one
 * optional Listener. A finished page becomes onLoaded. Any link navigation becomes onClick and is
 * opened outside the WebView by UrlOpener. A load error on the main frame becomes onFailure. load
 * puts the markup into the view, and pause, resume and destroy forward to the WebView's lifecycle.
 */
package ads.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdView {
    public final WebView webView;
    public Listener listener;

    public AdView(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onLoaded(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    listener.onClick();
                }
                new UrlOpener().openUrl(view.getContext(), url);
                // Returning true stops the WebView from navigating itself, so the ad page stays
                // loaded while the link opens elsewhere.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images are ignored; only a failure of the page
                // itself counts.
                if (listener != null && request.isForMainFrame()) {
                    listener.onFailure();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public View load(AdFormat format, String markup, LoadOptions options) {
        // The markup loads as UTF-8 HTML with a null base URL. The same WebView is returned every
        // time, so callers add that one view to their layout.
        webView.loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null);
        return webView;
    }

    public View getView() {
        return webView;
    }

    public void pause(boolean finishing) {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        // A destroyed WebView cannot be used again, so this AdView must be dropped after this
        // call.
        webView.destroy();
    }

    public interface Listener {
        void onClose();

        void onClick();

        void onExpand();

        void onFailure();

        void onCloseStateChanged(boolean enabled);

        void onLoaded(View view);
    }

    public interface Subscription {
    }

    public enum ErrorType {
        DEVELOPER_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR,
        NO_FILL
    }

    public static class LoadOptions {
        public boolean settings;
    }
}
