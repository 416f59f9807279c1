/*
 * Holds pixel rectangles for the screen, the root view, the current view and the ad, each paired
 * with a converted copy. convertRect fills a copy by turning each edge from px into dp.
 */
package ads.core;

import android.content.Context;
import android.graphics.Rect;

import sdk.util.AdUtils;

public class ViewportRects {
    public final Rect screenRect;
    public final Rect screenRectConverted;
    public final Rect rootRect;
    public final Rect rootRectConverted;
    public final Rect currentRect;
    public final Rect currentRectConverted;
    public final Rect adRect = new Rect();
    public final Rect adRectConverted;
    public final Context context;

    public ViewportRects(Context context) {
        // Keeps the application context so that the holder does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.screenRect = new Rect();
        this.screenRectConverted = new Rect();
        this.rootRect = new Rect();
        this.rootRectConverted = new Rect();
        this.currentRect = new Rect();
        this.currentRectConverted = new Rect();
        this.adRectConverted = new Rect();
    }

    /**
     * Returns the live rectangle, not a copy, so callers that change it change this holder.
     */
    public Rect getAdRect() {
        return this.adRect;
    }

    public final void convertRect(Rect src, Rect dest) {
        // Converts each edge separately with AdUtils.pxToDp. dest is overwritten and src is left
        // unchanged.
        dest.set(AdUtils.pxToDp(src.left, context), AdUtils.pxToDp(src.top, context), AdUtils.pxToDp(src.right, context), AdUtils.pxToDp(src.bottom, context));
    }
}
