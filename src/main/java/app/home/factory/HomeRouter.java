/*
 * Navigator type for the home screen, adding nothing to ActivityHolder.
 */
package app.home.factory;

import app.activityref.ActivityHolder;

public final class HomeRouter extends ActivityHolder {
}
