/*
 * Holds the consent signals for ad requests: whether GDPR applies, the consent string, and the US
 * privacy and additional consent values.
 */
package ads.core;

public class ConsentInfo {

    public final boolean gdprApplies;
    public final String consentString;
    public final String usPrivacy;
    public final String additionalConsent;
    /**
     * Unlike the final constructor values, these two may be set later.
     */
    public String consentEndpoint;
    public String consentDetails;

    public ConsentInfo(boolean gdprApplies, String consentString, String usPrivacy, String additionalConsent) {
        this.gdprApplies = gdprApplies;
        this.consentString = consentString;
        this.usPrivacy = usPrivacy;
        this.additionalConsent = additionalConsent;
    }
}
