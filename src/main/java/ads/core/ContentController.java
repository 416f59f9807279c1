/*
 * Declares a listener with a single no-argument event callback.
 */
package ads.core;

public interface ContentController {
    interface Listener {
        void onEvent();
    }
}
