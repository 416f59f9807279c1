/*
 * Runs the app as a smoke test under Robolectric: it resolves the manifest's launcher intent,
 * builds that activity through setup, and lets the main looper run for about a second. It then
 * prints the visible texts of the activity, of every shown dialog, and of each activity the
 * launcher started. No assertions are made, so the printed output is the result.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start runner: the application from the manifest starts its launcher activity; prints the visible texts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher, and the
        // next line then fails.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of 50 ms sleep give background work real time to post back, and each idle
        // runs whatever reached the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(activity);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            StringBuilder out = new StringBuilder("  dialog:");
            texts(dialog.getWindow().getDecorView(), out);
            System.out.println(out);
        }
        // Only the launcher activity's started intents are drained; activities that the shown ones
        // start in turn are not followed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        }
    }

    private static void show(Activity activity) {
        // "(finishing)" marks an activity that called finish during setup.
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + ":");
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // Only shown TextViews with text are printed. Buttons are TextViews, so their labels
        // appear too, in depth-first child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n    ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
