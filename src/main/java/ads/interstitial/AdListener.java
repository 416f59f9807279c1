/*
 * Receives ad clicks and ad failures; a failure comes with an AdErrorCode.
 */
package ads.interstitial;

import ads.core.AdErrorCode;

public interface AdListener {
    void onAdClicked();

    void onAdFailed(AdErrorCode code);
}
