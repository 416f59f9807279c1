package ads.core;

/**
 * Stored consent outcomes: granted or denied, by the developer or by the user, with UNSET when
 * none is stored.
 */
public enum ConsentStatus {
    GRANTED_DEVELOPER,
    GRANTED_USER,
    DENIED_DEVELOPER,
    DENIED_USER,
    UNSET;

    public boolean isUnset() {
        return this == UNSET;
    }
}
