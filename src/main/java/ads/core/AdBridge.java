/*
 * Reports native-side errors back to the ad's JavaScript through the held WebView.
 * SaveResultListener pairs a bridge with the command name for image-save results.
 */
package ads.core;

import android.webkit.WebView;

import org.json.JSONObject;

public class AdBridge {
    public final WebView webView;

    public AdBridge(WebView webView) {
        this.webView = webView;
    }

    public void notifyError(String command, String message) {
        // Both strings are escaped as JSON string literals by JSONObject.quote, so the built
        // script stays valid whatever they contain; the message is passed first and the command
        // second.
        webView.evaluateJavascript("mraid.fireErrorEvent(" + JSONObject.quote(message) + "," + JSONObject.quote(command) + ")", null);
    }

    public static class SaveResultListener implements ImageSaver.ResultListener {
        public final AdBridge bridge;
        public final String command;

        public SaveResultListener(AdBridge bridge, String command) {
            this.bridge = bridge;
            this.command = command;
        }
    }
}
