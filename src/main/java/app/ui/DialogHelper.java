/*
 * One static method sets up an AlertDialog builder with a title and a message and shows the dialog
 * at once. Each button is added only when its text is given, and it gets its own listener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Builds and shows an alert; a null button text leaves that button out. */
public final class DialogHelper {
    public static void show(Context context, String title, String message, String positive,
            DialogInterface.OnClickListener positiveListener, String negative,
            DialogInterface.OnClickListener negativeListener) {
        // The dialog is not cancelable, so the back key and taps outside it do not close it; only
        // a button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
        if (positive != null) builder.setPositiveButton(positive, positiveListener);
        if (negative != null) builder.setNegativeButton(negative, negativeListener);
        builder.show();
    }
}
