/*
 * Loads video ads. Factory creates a loader only for VideoAdRequest. loadAd makes an AdController,
 * points it at the video URL and starts loading, with a ResponseRunnable to report success. resume
 * shows and resumes the controller, and pause destroys it. Any failure during setup, including a
 * missing class, is reported as NO_FILL.
 */
package ads.core;

import android.content.Context;

import sdk.util.AdUtils;

public class VideoAdLoader extends LoaderBase {
    public AdController adController;
    public VideoAdRequest adObject;

    public static class Factory implements LoaderFactory<VideoAdRequest> {
        public final LoaderHost owner;

        public Factory(LoaderHost owner) {
            this.owner = owner;
        }

        @Override
        public LoaderBase<VideoAdRequest> create() {
            return new VideoAdLoader(this.owner);
        }

        @Override
        public boolean supports(AdRequestBase request) {
            return request instanceof VideoAdRequest;
        }
    }

    public VideoAdLoader(LoaderHost callback) {
        super(callback);
    }

    @Override
    public long getTimeoutMillis(AdRequestBase request) {
        long j = ((VideoAdRequest) request).loadTimeoutMillis;
        // A zero or negative timeout falls back to 15000 ms, so 0 gives 15000 and 8000 stays 8000.
        return j <= 0 ? 15000L : j;
    }

    @Override
    public void loadAd(Context context, LoaderListener listener, AdRequestBase request) {
        VideoAdRequest adRequest = (VideoAdRequest) request;
        String videoUrl = adRequest.getVideoUrl();
        // Stored before the controller is built, so that ResponseRunnable can read adUnitId.
        this.adObject = adRequest;
        try {
            AdLog.debug("EecDzDUbtS5qsctGaW8eDzBBqoEJJw2EaiO9g7mmMkc");
            AdController controller = AdUtils.createAdController(context);
            this.adController = controller;
            controller.loadUrl(videoUrl);
            this.adController.load(listener, this, new ResponseRunnable(this));
        } catch (Exception | NoClassDefFoundError e) {
            e.printStackTrace();
            listener.onFailed(AdErrorCode.NO_FILL);
        }
    }

    @Override
    public void pause() {
        try {
            AdController adController = this.adController;
            if (adController != null) {
                // pause ends the controller with destroy, and any error is printed and swallowed.
                adController.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        try {
            AdController adController = this.adController;
            // The ad is shown only when the caller resumes the loader, as AdLoader launches its ad.
            if (adController != null) {
                adController.show();
                adController.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
