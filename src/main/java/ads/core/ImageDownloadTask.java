/*
 * Saves an image from a URL into the Pictures folder on external storage, away from the main
 * thread. It then reports the outcome with a toast, and on failure also sends an error to the ad
 * bridge. doInBackground prepares the folder and calls ImageDownloader, which streams the body to
 * a file named from the URL path and the Content-Type. The listener must be an
 * ImageSaver.DownloadCallback whose result listener is an AdBridge.SaveResultListener, because
 * onPostExecute casts to both.
 */
package ads.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import common.text.StringConcat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class ImageDownloadTask extends AsyncTask<String, Void, Boolean> {
    public final Context context;
    public final DownloadListener listener;
    public final ImageDownloader downloader;

    public ImageDownloadTask(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        this.downloader = new ImageDownloader();
    }

    @Override
    public Boolean doInBackground(String... params) {
        String url;
        File localFile;

        // With no URL, the method returns false without touching storage.
        if (params == null || params.length == 0
                || params[0] == null) {
            url = null;
            localFile = null;
        } else {
            url = params[0];
            File exportDir = Environment.getExternalStorageDirectory();
            localFile = new File(exportDir, "Pictures");
            // The result of mkdirs is ignored. It is also false when the folder already exists,
            // and the download goes ahead either way.
            localFile.mkdirs();
        }
        // Returns true only when downloadImage returns a file; it returns null on any exception.
        return localFile != null && downloader.downloadImage(this.context, url, localFile) != null;
    }

    @Override
    public void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        if (b) {
            Toast.makeText(((ImageSaver.DownloadCallback) listener).context, "Image downloaded", Toast.LENGTH_SHORT).show();
        } else {
            // On failure, shows a toast in the callback's context, then calls notifyError on the
            // bridge with the command and "Download error".
            ImageSaver.DownloadCallback callback = (ImageSaver.DownloadCallback) listener;
            Toast.makeText(callback.context, "Image download failed", Toast.LENGTH_SHORT).show();
            ImageSaver.ResultListener resultListener = callback.resultListener;
            Exception e = new DownloadException("Download error");
            AdBridge.SaveResultListener saveListener = (AdBridge.SaveResultListener) resultListener;
            saveListener.bridge.notifyError(saveListener.command, e.getMessage());
        }
    }

    public static final class ImageDownloader {
        /**
         * Returns the written file, or null if any step from connecting to scanning throws.
         */
        public final File downloadImage(Context context, String imageUrl, File destinationDir) {
            URI originalUrl = URI.create(imageUrl);
            URI currentUrl = originalUrl;
            HttpURLConnection connection;
            BufferedInputStream inputStream = null;
            FileOutputStream outputStream = null;
            File destinationFile = null;
            try {
                connection = (HttpURLConnection)new URL(imageUrl).openConnection();
                // Allows 15 seconds each for connecting and for reading.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                inputStream = new BufferedInputStream(connection.getInputStream());
                // Reads the Location header from the response. When it is present, the file name
                // comes from its path instead of the requested URL.
                String redirectLocation = connection.getHeaderField("Location");
                if (!TextUtils.isEmpty(redirectLocation)) {
                    currentUrl = URI.create(redirectLocation);
                }
                String remoteFilename = resolveFileName(currentUrl, connection.getHeaderFields());
                destinationFile = new File(destinationDir, remoteFilename);
                outputStream = new FileOutputStream(destinationFile);
                // Copies in 16 KB chunks until the end of the stream.
                byte[] buffer = new byte[16384];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                // Passes the finished file to MediaScannerHelper.
                new MediaScannerHelper(context).scan(destinationFile, null);
            } catch (Exception e) {
                destinationFile = null;
            } finally {
                // Both streams are closed whether or not the copy succeeded, and errors from close
                // are ignored.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException channel) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException channel) {
                    }
                }
            }
            return destinationFile;
        }

        /**
         * Takes the last path segment and adds the image subtype from the first Content-Type value
         * unless the name already ends with it. For example, /img/photo with "image/png;
         * charset=x" gives photo.png, b.png stays b.png, and x.jpg with image/jpeg gives
         * x.jpg.jpeg.
         */
        public final String resolveFileName(URI uri, Map<String, List<String>> header) {
            String urlPath = uri.getPath();
            // A null path or missing headers give a null name.
            if (urlPath == null || header == null) {
                return null;
            }
            File urlFile = new File(urlPath);
            String filename = urlFile.getName();
            List<String> contentTypes = header.get("Content-Type");
            if (contentTypes == null || contentTypes.isEmpty() || contentTypes.get(0) == null) {
                return filename;
            }
            String[] types = contentTypes.get(0).split(";");
            for (String type : types) {
                if (type.contains("image/")) {
                    // The subtype is the part after the slash, for example "png" from "image/png".
                    String mimeType = type.split("/")[1];
                    String extension = StringConcat.builder(".").append(mimeType).toString();
                    if (!filename.endsWith(extension)) {
                        filename = StringConcat.concat(filename, extension);
                    }
                    // Only the first image type found is used.
                    break;
                }
            }
            return filename;
        }
    }

    public interface DownloadListener {
    }
}
