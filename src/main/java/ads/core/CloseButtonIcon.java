/*
 * Close-button looks for interstitials; each one is drawn as a filled oval in its own color with a
 * white outline.
 */
package ads.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public enum CloseButtonIcon {
    INTERSTITIAL_CLOSE_BUTTON_NORMAL(Color.DKGRAY),
    INTERSTITIAL_CLOSE_BUTTON_PRESSED(Color.GRAY);

    public final int color;

    CloseButtonIcon(int color) {
        this.color = color;
    }

    public Drawable getDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // The outline is 2dp in pixels and never less than 1px: density 1.5 gives 3px, and density
        // 0.2 gives round(0.4)=0, which is raised to 1. Each call builds a new drawable.
        drawable.setStroke(Math.max(1, Math.round(2 * context.getResources().getDisplayMetrics().density)), Color.WHITE);
        return drawable;
    }
}
