/*
 * Dialog button handler that closes the dialog, then asks the splash activity's view model to
 * navigate to the main screen.
 */
package app.splash.di;

import android.content.DialogInterface;

import com.mivonia.smalltime.modules.splash.ui.SplashActivity;

public final class FirstOpenClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public FirstOpenClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.getViewModel().navigateToMain();
    }
}
