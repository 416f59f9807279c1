/*
 * Turns the outcome of a consent request on an AdView into callbacks. Ad view error types are
 * mapped to AdErrorCode values and reported through reportError. applyConsentResponse stores the
 * privacy fields of a successful response in shared preferences before passing the response on.
 * Both paths clear pendingRequest, and neither calls back when no listener is set or it has been
 * cancelled. The listener must be a ConsentCallback, since both paths cast it.
 */
package ads.core;

import ads.sdk.api.AdError;

public class ConsentManager implements AdCallbacks {

    public final AdView adView;
    public final AdProfileMapper profileMapper;
    public final SlotHolder configStore;
    public Callback listener;
    public AdView.Subscription pendingRequest;

    public ConsentManager(AdView adView, AdProfileMapper profileMapper, SlotHolder configStore) {
        this.adView = adView;
        this.profileMapper = profileMapper;
        this.configStore = configStore;
    }

    public void cancelRequest() {
        // Unsubscribing needs the adView to be an AdViewImpl. Clearing the field makes a second
        // call a no-op.
        if (this.pendingRequest != null) {
            ((AdViewImpl) this.adView).unsubscribe(this.pendingRequest);
            this.pendingRequest = null;
        }
    }

    public void reportError(AdErrorCode errorCode) {
        // The request is over either way, so the subscription is dropped before the callback is
        // notified.
        this.pendingRequest = null;
        if (this.listener != null) {
            ConsentCallback callback = (ConsentCallback) this.listener;
            if (!callback.cancelled) {
                AdError error = callback.toPublicError(errorCode);
                AdLog.info(AesCipher.decrypt("8V2SkLfQtXT7yOPHxqrPlAg6jp+lx+rvQTk+I2vfHWM") + error, new Object[0]);
                AdLog.debug("lgaGjSo8VdlXgzQ7qLaLqzOElG/CkYie3dvHgxY0q1o", String.valueOf(error));
                callback.onError(error);
            }
        }
    }

    public final void onErrorType(AdView.ErrorType res) {
        // Any error type other than the four listed is reported as UNSPECIFIED.
        switch (res) {
            case DEVELOPER_ERROR:
                reportError(AdErrorCode.DEVELOPER_ERROR);
                return;
            case NETWORK_ERROR:
                reportError(AdErrorCode.NETWORK_ERROR);
                return;
            case SERVER_ERROR:
                reportError(AdErrorCode.SERVER_ERROR);
                return;
            case NO_FILL:
                reportError(AdErrorCode.NO_FILL);
                return;
            default:
                reportError(AdErrorCode.UNSPECIFIED);
                return;
        }
    }

    public final void applyConsentResponse(ConsentResponse response) {
        // A response with no vendors is treated as no fill and goes down the error path.
        if (response.vendors.isEmpty()) {
            reportError(AdErrorCode.NO_FILL);
            return;
        }
        this.pendingRequest = null;
        if (this.listener != null) {
            ConsentCallback callback = (ConsentCallback) this.listener;
            if (!callback.cancelled) {
                ConsentStore store = callback.store;
                Boolean privacyApplies = response.privacyApplies;
                int privacyVersion = response.privacyVersion;
                String markChoice = response.markChoice;
                ConsentPrefs prefs = store.prefs;
                // A nullable Boolean is stored as three states: null stores 0, true stores 1 and
                // false stores -1.
                int v = privacyApplies == null ? 0 : privacyApplies ? 1 : -1;
                prefs.preferences.edit().putInt("tappx_privacy_applies", v).apply();
                // A null mark choice keeps whatever value was stored before.
                if (markChoice != null) {
                    store.prefs.preferences.edit().putString("tappx_mark_choice", markChoice).apply();
                }

                // The stored version defaults to 0. Only a change writes the new value and calls
                // notifyChanged(true), so receiving version 3 when 3 is already stored does
                // nothing.
                if (store.prefs.preferences.getInt("tappx_privacy_version", 0) != privacyVersion) {
                    store.prefs.preferences.edit().putInt("tappx_privacy_version", privacyVersion).apply();
                    store.prefs.notifyChanged(true);
                }

                AdLog.info(AesCipher.decrypt("ftLVnAFo4UVdmS7TEXHP3z1+tuYsCsVdhGwkH7sMMCI"), new Object[0]);
                AdLog.debug("7+KAkb3Ej2KFLftBLdWrHXNw5SyHuZNhHCgeqkrxnXg");
                callback.onConsent(response);
            }
        }
    }
}
