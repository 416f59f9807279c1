package app.maps.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.mivonia.smalltime.modules.map.ui.MapsActivity;

/**
 * Dialog button listener that starts the system location source settings screen from the maps
 * activity, then dismisses the dialog.
 */
public final class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener {
   public final MapsActivity activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      this.activity.startActivity(intent);
      dialog.dismiss();
   }

   /**
    * Keeps a reference to the activity for as long as the listener exists.
    */
   public SettingsDialogClickListener(MapsActivity activity) {
      super();
      this.activity = activity;
   }
}
