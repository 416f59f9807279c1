/*
 * Declares an empty Callback marker type nested in AdCallbacks.
 */
package ads.core;

public interface AdCallbacks {

    interface Callback {
    }
}
