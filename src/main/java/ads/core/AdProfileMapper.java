/*
 * Copies a title, format, creative URL and targeting data into a new AdParams. The birth year and
 * age are bounded, and the gender and marital status enums become one-letter codes. Every null or
 * unmapped enum ends up as null, because both unknown-code constants are null.
 */
package ads.core;

import ads.interstitial.TargetingInfo;

public class AdProfileMapper {
    public static final String UNKNOWN_GENDER_CODE = null;
    public static final String UNKNOWN_STATUS_CODE = null;

    /**
     * format and targeting are dereferenced, so both must be non-null. The title and creative URL
     * are copied as given.
     */
    public AdParams buildProfile(String title, AdUnitType format,
                                 String creativeUrl, TargetingInfo targeting) {
        AdParams profile = new AdParams();
        profile.imageUrl = creativeUrl;
        profile.format = format.value;
        profile.title = title;
        profile.adType = targeting.adType;
        profile.contentUrl = targeting.contentUrl;
        profile.occupation = targeting.occupation;
        // Passes 1900 to 2100 for the birth year and 0 to 120 for the age, each with -1 as the
        // fallback, to AdParams.clampToRange.
        profile.birthYear = profile.clampToRange(
                targeting.birthYear, 1900, 2100, -1);
        profile.age = profile.clampToRange(
                targeting.age, 0, 120, -1);

        String genderCode;
        if (targeting.gender == null) {
            genderCode = null;
        } else {
            // MALE, FEMALE and OTHER become "M", "F" and "O". Any other constant falls to the
            // default.
            switch (targeting.gender) {
                case MALE:
                    genderCode = "M";
                    break;
                case FEMALE:
                    genderCode = "F";
                    break;
                case OTHER:
                    genderCode = "O";
                    break;
                default:
                    genderCode = UNKNOWN_GENDER_CODE;
                    break;
            }
        }
        profile.gender = genderCode;

        String maritalStatusCode;
        if (targeting.maritalStatus == null) {
            maritalStatusCode = null;
        } else {
            // SINGLE, LIVING_COMMON, MARRIED, DIVORCED and WIDOWED become S, L, M, D and W. This
            // "M" means married and sits in a separate field from the gender "M".
            switch (targeting.maritalStatus) {
                case SINGLE:
                    maritalStatusCode = "S";
                    break;
                case LIVING_COMMON:
                    maritalStatusCode = "L";
                    break;
                case MARRIED:
                    maritalStatusCode = "M";
                    break;
                case DIVORCED:
                    maritalStatusCode = "D";
                    break;
                case WIDOWED:
                    maritalStatusCode = "W";
                    break;
                default:
                    maritalStatusCode = UNKNOWN_STATUS_CODE;
                    break;
            }
        }
        profile.maritalStatus = maritalStatusCode;
        profile.restricted = targeting.restricted;

        return profile;
    }
}
