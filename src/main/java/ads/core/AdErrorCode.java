/*
 * Lists the failure reasons that are reported to ad listeners.
 */
package ads.core;

public enum AdErrorCode {
    NO_FILL,
    SERVER_ERROR,
    DEVELOPER_ERROR,
    INTERNAL_ERROR,
    TIMEOUT,
    NETWORK_ERROR,
    UNSPECIFIED,
}
