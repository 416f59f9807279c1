package ads.core;

import android.content.Context;

public class ImageSaver {
    public interface ResultListener {
    }

    public static class DownloadCallback implements ImageDownloadTask.DownloadListener {
        public final Context val$a;
        public final ResultListener val$b;

        public DownloadCallback(Context context, ResultListener resultListener) {
            this.val$a = context;
            this.val$b = resultListener;
        }
    }
}
