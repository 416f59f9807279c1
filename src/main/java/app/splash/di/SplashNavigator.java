/*
 * Navigator for the splash flow. Beyond the activity reference it inherits, it only builds a
 * successful Result that leads to FIRST_OPEN.
 */
package app.splash.di;

import app.activityref.ActivityHolder;
import app.login.model.Destination;
import app.login.model.Result;

/**
 * Splash navigator; the activity reference comes from ActivityHolder.
 */
public final class SplashNavigator extends ActivityHolder {
    /**
     * Builds a new result carrying FIRST_OPEN on every call.
     */
    public final Result.Successful<Destination> firstOpenSubject() {
        return new Result.Successful<>(Destination.FIRST_OPEN);
    }
}
