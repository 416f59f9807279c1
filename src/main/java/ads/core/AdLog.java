/*
 * Thin wrappers over android.util.Log that run the message through String.format and log it under
 * one shared tag.
 */
package ads.core;

import android.util.Log;

public class AdLog {
    public static final String TAG = "ads";

    /**
     * Args fill the message's format specifiers, so a literal percent sign must be written as %%
     * or String.format throws.
     */
    public static void error(String message, Object... args) {
        Log.e(TAG, String.format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, String.format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }
}
