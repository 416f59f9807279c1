/*
 * Stateless dialog button listener that only dismisses the dialog. Its single INSTANCE is created
 * in the static block and shared.
 */
package app.maps.listener;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
   public static final DismissDialogClickListener INSTANCE;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   static {
      DismissDialogClickListener listener = new DismissDialogClickListener();
      INSTANCE = listener;
   }
}
