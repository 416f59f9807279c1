/*
 * Base consent callback holding the ConsentStore and a cancelled flag; subclasses supply the error
 * and consent handling.
 */
package ads.core;

import ads.sdk.api.AdError;

/** Receives ConsentManager's results; errors reach it as public AdErrors. */
public abstract class ConsentCallback implements AdCallbacks.Callback {
    public boolean cancelled;
    public final ConsentStore store;

    public ConsentCallback(ConsentStore store) {
        this.store = store;
    }

    /** TIMEOUT has no public code and goes out as NETWORK_ERROR. */
    public AdError toPublicError(AdErrorCode code) {
        // Every other internal code maps by identical name, so a code missing from the public enum
        // makes valueOf throw IllegalArgumentException.
        return new AdError(code == AdErrorCode.TIMEOUT ? ads.interstitial.AdErrorCode.NETWORK_ERROR
                : ads.interstitial.AdErrorCode.valueOf(code.name()));
    }

    public abstract void onError(AdError error);

    public abstract void onConsent(ConsentResponse response);
}
