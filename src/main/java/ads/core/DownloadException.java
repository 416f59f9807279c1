/*
 * Checked exception for download failures that carries only a message.
 */
package ads.core;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
