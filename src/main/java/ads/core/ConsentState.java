/*
 * Holds a snapshot of consent as a status code, a consent string and a timestamp. The nested
 * loader builds that snapshot from the controller's stored consent values. A granted consent gives
 * status 1. An unset consent gives 0. Any other set consent gives a negative code chosen by the
 * GDPR subject flag.
 */
package ads.core;

import android.content.Context;

public class ConsentState {
    public final int gdprStatus;
    public final long consentTimestamp;
    public final String gdprConsent;

    public ConsentState(String gdprConsent, int gdprStatus, long consentTimestamp) {
        this.gdprConsent = gdprConsent;
        this.gdprStatus = gdprStatus;
        this.consentTimestamp = consentTimestamp;
    }

    public static class ConsentLoader {
        public static volatile ConsentLoader INSTANCE;
        public final Context context;

        /**
         * Returns single instance of ConsentLoader.
         *
         * @param context Context whose application context is kept.
         * @return The singleton instance of ConsentLoader.
         */
        public static final ConsentLoader getInstance(Context context) {
            if (INSTANCE == null) {
                synchronized (ConsentLoader.class) {
                    if (INSTANCE == null) {
                        // Only the application context is kept, so the singleton holds no
                        // Activity. The first caller's context decides which instance is built.
                        INSTANCE = new ConsentLoader(context.getApplicationContext());
                    }
                }
            }
            return INSTANCE;
        }

        public ConsentLoader(Context context) {
            this.context = context;
        }

        public ConsentState build() {
            ConsentStore consentDataHolderNew = ConsentStore.getInstance(context);

            ConsentController oldConsent = consentDataHolderNew.getController();

            Boolean __gdprSubjectOld = oldConsent.storage.getGdprSubject();
            ConsentStatus consentOld = oldConsent.storage.getConsent();
            String gdprConsentOld = oldConsent.storage.preferences.getString("tappx_privacy_gdpr_consent", null);
            long consentDateOld = oldConsent.storage.getConsentTimestamp();

            // do the conversion
            int gdprStatus;

            // Unset consent returns status 0 at once and keeps the stored timestamp.
            if (!consentOld.isUnset()) {
                switch (consentOld) {
                    case GRANTED_DEVELOPER:
                    case GRANTED_USER:
                        gdprStatus = 1;

                        break;
                    default:
                        gdprStatus = 0;
                }
            } else {
                return new ConsentState(gdprConsentOld, 0, consentDateOld);
            }

            // Both GRANTED values give status 1 with the stored timestamp.
            if (gdprStatus != 0) {
                return new ConsentState(gdprConsentOld, 1, consentDateOld);
            }

            // Other set consents drop the timestamp. The code is then -1 if the subject flag is
            // false, -2 if it is true and -3 if it is null.
            consentDateOld = 0;

            if (Boolean.FALSE.equals(__gdprSubjectOld)) {
                gdprStatus = -1;
            } else if (Boolean.TRUE.equals(__gdprSubjectOld)) {
                gdprStatus = -2;
            } else {
                gdprStatus = -3;
            }

            return new ConsentState(gdprConsentOld, gdprStatus, consentDateOld);
        }

    }

}
