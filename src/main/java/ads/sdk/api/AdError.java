/*
 * Wraps an AdErrorCode for the public API. The code is final, and toString prints its enum name.
 */
package ads.sdk.api;

import ads.interstitial.AdErrorCode;

/** The public error of the SDK. */
public final class AdError {
    public final AdErrorCode code;

    public AdError(AdErrorCode code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code.name();
    }
}
