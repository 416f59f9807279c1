/*
 * Handles a consent response by saving the consent endpoint, storing the result and then notifying
 * the listener. When GDPR applies, it stores true with the consent string and calls onSuccess.
 * Otherwise it stores false and calls onDenied.
 */
package ads.core;

public class ConsentResponseHandler implements ResponseListener {

    public final ConsentRequester owner;
    public final ConsentRequester.Callback callback;

    public ConsentResponseHandler(ConsentRequester owner, ConsentRequester.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a ConsentInfo, or this cast throws ClassCastException.
        ConsentInfo consentInfo = (ConsentInfo) response;

        // A null endpoint leaves any value saved earlier in place.
        if (consentInfo.consentEndpoint != null) {
            owner.storage.preferences.edit()
                    .putString("tappx_privacy_consent_endpoint", consentInfo.consentEndpoint).apply();
        }

        // the result is stored first, then the listener is notified
        if (consentInfo.gdprApplies) {
            // The callback must be a ConsentController.RequestCallback for either branch to work.
            ConsentController.RequestCallback requestCallback = (ConsentController.RequestCallback) callback;
            requestCallback.controller.storage.update(Boolean.valueOf(true), consentInfo.consentString);
            requestCallback.listener.onSuccess(consentInfo.consentString, consentInfo.consentDetails);
        } else {
            ConsentController.RequestCallback requestCallback = (ConsentController.RequestCallback) callback;
            requestCallback.controller.storage.update(Boolean.valueOf(false), null);
            requestCallback.listener.onDenied();
        }
    }
}
