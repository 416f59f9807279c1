/*
 * Keeps a weak reference to an activity, so a holder that outlives the activity does not stop it
 * from being garbage-collected. setActivity must run before getActivityRef, which throws an
 * uninitialized-property exception while no reference has been set.
 */
package app.activityref;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class ActivityHolder {
    public WeakReference<AppCompatActivity> activityRef;

    public final void setActivity(AppCompatActivity activity) {
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        } else {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
    }

    public final WeakReference<AppCompatActivity> getActivityRef() {
        WeakReference<AppCompatActivity> weakReference = this.activityRef;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityRef");
        throw null;
    }

}
