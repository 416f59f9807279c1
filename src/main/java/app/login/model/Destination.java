package app.login.model;

/**
 * Nine plain constants with no fields; declaration order sets each ordinal.
 */
public enum Destination {
    AUTO_LOGIN, FIRST_OPEN, LOGIN_ACTIVITY, MAIN_ACTIVITY, TODAY_ACTIVITY, CALENDAR_ACTIVITY,
    SETTINGS_ACTIVITY, MAPS_ACTIVITY, OK
}
