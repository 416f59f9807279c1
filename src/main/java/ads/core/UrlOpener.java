/*
 * Opens a URL with the system VIEW action. The string is parsed into a Uri on the AsyncTask thread
 * pool. onPostExecute runs on the main thread and launches an activity for the Uri unless it is
 * null or uses the about scheme.
 */
package ads.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

public class UrlOpener {

    public void openUrl(Context context, String url) {
        UrlOpenTask task = new UrlOpenTask(context);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public static final class UrlOpenTask extends AsyncTask<String, Void, Uri> {
        public final Context context;

        private UrlOpenTask(Context context) {
            this.context = context;
        }

        @Override
        public Uri doInBackground(String... params) {
            String data = params[0];
            // A null URL yields a null Uri, which onPostExecute then ignores.
            return data == null ? null : Uri.parse(data);
        }

        @Override
        public void onPostExecute(Uri uri) {

            if (uri == null || "about".equalsIgnoreCase(uri.getScheme())) {
                return;
            }

            String scheme = uri.getScheme();
            boolean browser = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            if (browser) {
                this.startViewIntent(uri);
            } else {
                this.startViewIntent(uri);
            }
        }


        public final void startViewIntent(Uri uri) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // only launch when some activity can handle the intent
            if (this.context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                return;
            }

            if (!(this.context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            try {
                // An ActivityNotFoundException is caught and dropped, so a failed launch produces
                // no error for the caller.
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
