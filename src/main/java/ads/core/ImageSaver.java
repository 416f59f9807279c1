/*
 * Declares the listener for image-save results, and a download callback that pairs a context with
 * that listener for image download events.
 */
package ads.core;

import android.content.Context;

public class ImageSaver {
    public interface ResultListener {
    }

    public static class DownloadCallback implements ImageDownloadTask.DownloadListener {
        public final Context context;
        public final ResultListener resultListener;

        public DownloadCallback(Context context, ResultListener resultListener) {
            this.context = context;
            this.resultListener = resultListener;
        }
    }
}
