package app.activityref;

import b.b.k.m;

import g.m.c.h_2;

import java.lang.ref.WeakReference;

public abstract class ActivityHolder {
    /**
     * Held weakly so this holder does not keep the activity alive.
     */
    public WeakReference<m> activityRef;

    public final void setActivity(m activity) {
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        } else {
            h_2.a("activity");
            throw null;
        }
    }

    public final WeakReference<m> getActivityRef() {
        WeakReference<m> weakReference = this.activityRef;
        if (weakReference != null) {
            return weakReference;
        }
        // Reading before setActivity has run fails instead of returning null.
        h_2.b("activityRef");
        throw null;
    }

}
