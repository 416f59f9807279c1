/*
 * Builds a send intent that emails a week report file to one address, and shows an app chooser
 * through the activity held by the ActivityHolder base. On Android N and later the file is
 * attached as a FileProvider content URI; on older versions it is attached as a plain file URI. If
 * the held activity has been cleared, nothing is started.
 */
package app.ui.report.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.activityref.ActivityHolder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReportEmailSender extends ActivityHolder {

    public final void sendReport(@NotNull String to, @NotNull File file) {
        Intrinsics.checkParameterIsNotNull(to, "to");
        Intrinsics.checkParameterIsNotNull(file, "file");
        Intent email = new Intent(Intent.ACTION_SEND);
        String[] addresses = new String[]{to};
        email.putExtra(Intent.EXTRA_EMAIL, addresses);
        email.putExtra(Intent.EXTRA_SUBJECT, "Week report");
        AppCompatActivity activity = this.getActivityRef().get();
        if (activity != null) {
            Uri fileUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "it.applicationContext");
                // The authority is the package name plus ".fileprovider". FileProvider throws
                // IllegalArgumentException unless a provider with that authority is declared.
                fileUri = FileProvider.getUriForFile(activity,
                        (applicationContext.getPackageName()) + ".fileprovider", file);
            } else {
                fileUri = Uri.parse("file://" + file);
            }

            email.putExtra(Intent.EXTRA_STREAM, fileUri);
            email.setType("message/rfc822");
            // The reference is read a second time before starting. If it was cleared in between,
            // the chooser is skipped.
            AppCompatActivity activityRef = this.getActivityRef().get();
            if (activityRef != null) {
                activityRef.startActivity(Intent.createChooser(email, "Choose an Email client :"));
            }
        }
    }
}
