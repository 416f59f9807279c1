/*
 * Ad display and dismissal callbacks whose methods default to no-ops, so implementers override
 * only what they need.
 */
package ads.core;

public interface AdEvents {
    interface AdEventCallback {
        default void onDisplayed() {
        }

        default void onDismissed() {
        }
    }

    interface Listener extends AdEventCallback {
    }
}
