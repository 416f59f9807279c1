package ads.core;

/**
 * Tells the consent request listener that the request completed, ignoring the result value.
 */
public class VoidResultHandler implements ResultCallback {

    public final ConsentRequester.Callback callback;

    public VoidResultHandler(ConsentRequester.Callback callback) {
        this.callback = callback;
    }

    /**
     * The response is ignored. The callback must be a ConsentController.RequestCallback, or the
     * cast throws.
     */
    @Override
    public void onResult(Object response) {
        ((ConsentController.RequestCallback) callback).listener.onComplete();
    }

}
