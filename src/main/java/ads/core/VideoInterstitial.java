/*
 * Shows a full-screen video interstitial. The constructor sets the video path from the bundle and
 * attaches listeners for completion and error. onCreate adds a close button to the top right of
 * the inherited layout, hidden at first, then starts playback.
 */
package ads.core;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import common.util.Utils;

public class VideoInterstitial extends BaseInterstitial {

    public final VideoView videoView;
    public View closeButton;

    public VideoInterstitial(Context context, Bundle bundle, BaseInterstitial.Listener listener) {
        super(context, listener);

        videoView = new VideoView(context);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        // The path comes from the bundle's "video_url" string.
        videoView.setVideoPath(bundle.getString("video_url"));
    }

    @Override
    public void onDestroy() { }

    @Override
    public void onCreate() {
        super.onCreate();

        closeButton = new View(context);
        // 30 dp is converted to pixels for the current screen density, so the button keeps the
        // same physical size on any screen.
        final int closeSize = Utils.dpToPx(30.0F, context);
        int closeMargin = Utils.dpToPx(10.0F, context);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The negative attribute matches the not-pressed state. The pressed state has its own
        // drawable.
        stateListDrawable.addState(
                new int[]{-android.R.attr.state_pressed},
                CloseButtonIcon.INTERSTITIAL_CLOSE_BUTTON_NORMAL.getDrawable(context));
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                CloseButtonIcon.INTERSTITIAL_CLOSE_BUTTON_PRESSED.getDrawable(context));

        closeButton.setBackgroundDrawable(stateListDrawable);

        closeButton.setOnClickListener(new CloseClickListener(this));

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(closeSize, closeSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(closeMargin, closeMargin, closeMargin, closeMargin);
        layout.addView(closeButton, params);
        // Set to GONE, so the button takes no layout space until it is made visible.
        closeButton.setVisibility(View.GONE);

        videoView.start();
    }

}
