/*
 * The two states the locator can be in: started or stopped.
 */
package app.locator.service;

public enum LocatorState {

    STARTED, STOPPED

}
