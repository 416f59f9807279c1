/*
 * Lists six ad error categories as plain enum constants that carry no data.
 */
package ads.interstitial;

/** Error codes. */
public enum AdErrorCode {
    NO_FILL,
    SERVER_ERROR,
    DEVELOPER_ERROR,
    INTERNAL_ERROR,
    NETWORK_ERROR,
    UNSPECIFIED
}
