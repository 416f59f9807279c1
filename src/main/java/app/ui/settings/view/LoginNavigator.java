package app.ui.settings.view;

import app.activityref.ActivityHolder;

/**
 * Navigator for the login screen. Presenters use its activity reference to start other screens.
 */
public final class LoginNavigator extends ActivityHolder {
}
