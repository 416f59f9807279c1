/*
 * Four priority levels a request can carry; RequestSpec starts every request at NORMAL.
 */
package ads.core;

public enum RequestPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
