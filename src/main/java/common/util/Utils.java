/*
 * Helpers that map an animation name to an AdAnimation constant and convert dp to whole pixels for
 * the context's display.
 */
package common.util;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;

import ads.core.AdAnimation;

public class Utils {
    public static AdAnimation parseAnimation(String name) {
        try {
            // The name is upper-cased with Locale.US, so the device locale cannot change the
            // result; a null or unknown name ends in the catch and gives null.
            return AdAnimation.valueOf(name.toUpperCase(Locale.US));
        } catch (Exception e) {
            return null;
        }
    }

    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
