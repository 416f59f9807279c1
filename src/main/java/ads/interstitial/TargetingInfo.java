package ads.interstitial;

public final class TargetingInfo {
    public String adType = "native";
    public String contentUrl = null;
    public String occupation = null;
    /**
     * Birth year and age start at -1, outside any real value, until a caller sets them.
     */
    public int birthYear = -1;
    public int age = -1;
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
