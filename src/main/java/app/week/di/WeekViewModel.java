/*
 * Empty ActivityHolder subclass used as WeekPresenter's navigator type.
 */
package app.week.di;

import app.activityref.ActivityHolder;

public final class WeekViewModel extends ActivityHolder {
}
