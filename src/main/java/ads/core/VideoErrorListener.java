/*
 * Bound to one VideoInterstitial, it reveals that owner's closeButton on any error, whatever codes
 * are passed.
 */
package ads.core;

import android.media.MediaPlayer;
import android.view.View;

/** Shows the close button when the video cannot play. */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoInterstitial owner;

    public VideoErrorListener(VideoInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        owner.closeButton.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
