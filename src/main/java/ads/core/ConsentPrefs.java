/*
 * Reads and writes stored privacy values in SharedPreferences.
 */
package ads.core;

import android.content.SharedPreferences;

/** Stored privacy values: applies is 1/-1/0 for true/false/unknown. */
public class ConsentPrefs {
    public final SharedPreferences preferences;

    public ConsentPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void notifyChanged(boolean changed) {
    }

    public void update(Boolean gdprSubject, String consentString) {
        // null stores 0, true stores 1 and false stores -1. apply writes asynchronously, so this
        // returns before the disk write.
        preferences.edit()
                .putInt("tappx_privacy_applies", gdprSubject == null ? 0 : gdprSubject ? 1 : -1)
                .putString("tappx_privacy_gdpr_consent", consentString).apply();
    }

    public Boolean getGdprSubject() {
        int applies = preferences.getInt("tappx_privacy_applies", 0);
        // Only 1 reads back as true. -1 or any other non-zero value gives false, and 0 or a
        // missing key gives null.
        return applies == 0 ? null : applies == 1;
    }

    public ConsentStatus getConsent() {
        // A missing key gives UNSET; a stored string that is not a constant name makes valueOf
        // throw IllegalArgumentException.
        return ConsentStatus.valueOf(preferences.getString("tappx_privacy_consent", ConsentStatus.UNSET.name()));
    }

    public long getConsentTimestamp() {
        // Returns 0 when no date has been stored.
        return preferences.getLong("tappx_privacy_consent_date", 0);
    }
}
