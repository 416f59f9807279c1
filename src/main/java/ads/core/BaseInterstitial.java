/*
 * Subclasses get a context, a close listener and a fresh RelativeLayout from the constructor;
 * onCreate is an optional hook and onDestroy must be implemented.
 */
package ads.core;

import android.content.Context;
import android.widget.RelativeLayout;

/** A full-screen ad drawn into its own layout. */
public abstract class BaseInterstitial {

    public interface Listener {
        void onClose();
    }

    public final Context context;
    public final Listener listener;
    public final RelativeLayout layout;

    public BaseInterstitial(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.layout = new RelativeLayout(context);
    }

    /**
     * Does nothing by default, so subclasses override it only when they have setup work.
     */
    public void onCreate() {
    }

    public abstract void onDestroy();
}
