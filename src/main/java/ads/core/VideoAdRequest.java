/*
 * Ad request holding a load timeout and a video URL, which getVideoUrl returns.
 */
package ads.core;

public class VideoAdRequest extends AdRequestBase {
    public long loadTimeoutMillis;
    public String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
