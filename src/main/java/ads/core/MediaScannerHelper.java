/*
 * Asks the system media scanner to index one file by its absolute path. The MIME type is left null
 * for the scanner to infer, and completion is reported to the given callback.
 */
package ads.core;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScannerHelper {
    public final Context context;

    public MediaScannerHelper(Context context) {
        this.context = context;
    }

    public void scan(File file, MediaScannerConnection.OnScanCompletedListener callback) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, callback);
    }
}
