/*
 * Click handler that tells the owning VideoInterstitial's listener to close, with no countdown or
 * enabled check.
 */
package ads.core;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final VideoInterstitial owner;

    public CloseClickListener(VideoInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onClose();
    }
}
