/*
 * Holds the consent preferences and defines the listener for a consent flow's outcome.
 * RequestCallback pairs a controller with that listener, so a ConsentRequester callback can reach
 * both.
 */
package ads.core;

public class ConsentController {

    public interface Listener {
        void onSuccess(String consentString, String consentDetails);

        void onDenied();

        void onComplete();
    }

    public static class RequestCallback implements ConsentRequester.Callback {
        public final ConsentController controller;
        public final Listener listener;

        public RequestCallback(ConsentController controller, Listener listener) {
            this.controller = controller;
            this.listener = listener;
        }
    }

    public final ConsentPrefs storage;

    public ConsentController(ConsentPrefs storage) {
        this.storage = storage;
    }
}
