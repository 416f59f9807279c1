/*
 * Bound to one VideoInterstitial when it is built. It reads that owner's closeButton only when
 * playback completes, so the button must exist by then.
 */
package ads.core;

import android.media.MediaPlayer;
import android.view.View;

/** Shows the close button once the video has played. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoInterstitial owner;

    public VideoCompletionListener(VideoInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        owner.closeButton.setVisibility(View.VISIBLE);
    }
}
