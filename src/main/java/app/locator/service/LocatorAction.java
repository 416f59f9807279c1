/*
 * The two commands the locator accepts: START and STOP.
 */
package app.locator.service;

public enum LocatorAction {
    START,
    STOP
}
