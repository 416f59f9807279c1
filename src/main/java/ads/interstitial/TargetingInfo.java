package ads.interstitial;

public final class TargetingInfo {
    public String adType = "native";
    public String contentUrl = null;
    public String occupation = null;
    /**
     * Ages start at -1, outside any real age, until a caller sets them.
     */
    public int minAge = -1;
    public int maxAge = -1;
    public boolean restricted;
    public Gender gender = Gender.UNKNOWN;
    public MaritalStatus maritalStatus = MaritalStatus.UNKNOWN;

    public enum Gender {
        MALE, FEMALE, OTHER, UNKNOWN
    }

    public enum MaritalStatus {
        SINGLE, LIVING_COMMON, MARRIED, DIVORCED, WIDOWED, UNKNOWN
    }
}
