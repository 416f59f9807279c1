package ads.core;

import ads.interstitial.TargetingInfo;

public class AdProfileMapper {
    public static final String UNKNOWN_GENDER_CODE = null;
    public static final String UNKNOWN_STATUS_CODE = null;

    public AdParams buildProfile(String title, AdUnitType format,
                                 String creativeUrl, TargetingInfo targeting) {
        AdParams profile = new AdParams();
        profile.imageUrl = creativeUrl;
        profile.description = format.value;
        profile.title = title;
        profile.clickUrl = targeting.adType;
        profile.trackingUrl = targeting.contentUrl;
        profile.format = targeting.occupation;
        profile.width = profile.clampToRange(
                targeting.minAge, 1900, 2100, -1);
        profile.height = profile.clampToRange(
                targeting.maxAge, 0, 120, -1);

        String genderCode;
        if (targeting.gender == null) {
            genderCode = null;
        } else {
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
        profile.placement = genderCode;

        String maritalStatusCode;
        if (targeting.maritalStatus == null) {
            maritalStatusCode = null;
        } else {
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
        profile.adUnitId = maritalStatusCode;
        profile.enabled = targeting.restricted;

        return profile;
    }
}
