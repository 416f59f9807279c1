/*
 * Ad-side helpers for views, a stand-alone controller, unit conversion, orientation locking and
 * the small label shown over ads. Each helper works on its own and keeps no state.
 */
package sdk.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import ads.core.AdConstants;
import ads.core.AdController;
import ads.core.AdView;
import ads.core.DeveloperErrorController;
import common.util.Utils;

public class AdUtils {
    public static AdView createAdView(Context context, String markup) {
        return new AdView(context);
    }

    /** No video player library is here: its controller reports a developer error when shown. */
    public static AdController createAdController(Context context) {
        return new DeveloperErrorController();
    }

    public static int pxToDp(int px, Context context) {
        // Divides by the display density and rounds, e.g. 300 px at density 2.0 gives 150.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp, Context context) {
        // The int is widened to float and the result is cut to an int by Utils.dpToPx.
        return Utils.dpToPx(dp, context);
    }

    /**
     * Rotation 180 or 270 counts as reversed, so ROTATION_270 in landscape gives
     * REVERSE_LANDSCAPE. Any orientation other than portrait or landscape gives UNSPECIFIED,
     * whatever the rotation.
     */
    public static int getScreenOrientation(int rotation, int orientation) {
        boolean reverse = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * Builds a plain "Ad" text, white on AdConstants.scrimColor, with no layout params, so the
     * caller decides where it goes.
     */
    public static View createLabelView(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(AdConstants.scrimColor);
        return label;
    }
}
