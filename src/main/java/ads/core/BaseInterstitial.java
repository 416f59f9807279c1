package ads.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/** A full-screen ad drawn into its own layout, which the listener shows. */
public abstract class BaseInterstitial {

    public interface Listener {
        void onSetContentView(View view);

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

    public void onCreate() {
        listener.onSetContentView(layout);
    }

    public abstract void onDestroy();
}
